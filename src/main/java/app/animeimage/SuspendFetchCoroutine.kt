package app.animeimage

/**
 * Requests images from the view model's repository with the given parameters
 * and returns the repository's result.
 */
suspend fun SuspendFetchCoroutine(
    viewModel: AnimeImageViewModel,
    backgroundNormalMode: String,
    imageId: String,
    textureStates: String,
): Any? = viewModel.repository.requestImages(backgroundNormalMode, imageId, textureStates)
