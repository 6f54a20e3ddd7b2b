package editor

import androidx.lifecycle.ViewModel

class EditorViewModel : ViewModel()
