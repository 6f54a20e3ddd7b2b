package ixvelio.app.remove.screen.anime.effects

/** The view model creator's name for the anime effects view model. */
typealias EffectsViewModel = AnimeEffectsViewModel
