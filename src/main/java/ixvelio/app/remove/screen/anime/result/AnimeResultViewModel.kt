package ixvelio.app.remove.screen.anime.result

/** The result screen's name for the anime image view model. */
typealias AnimeResultViewModel = app.animeimage.AnimeImageViewModel
