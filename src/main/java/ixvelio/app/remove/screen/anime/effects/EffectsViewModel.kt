package ixvelio.app.remove.screen.anime.effects

import androidx.lifecycle.ViewModel

class EffectsViewModel : ViewModel()
