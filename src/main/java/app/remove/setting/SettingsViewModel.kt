package app.remove.setting

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
