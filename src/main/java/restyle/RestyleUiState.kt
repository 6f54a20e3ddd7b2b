/*
 * Holds the restyle screen's state and the callbacks that act on its view model. Each error
 * carries the action that retries it: reloading styles or restyling in one style.
 * RestyleFlowCollector copies credits from the server into the view model's state.
 */
package restyle

import ixvelio.app.remove.data.Effect
import kotlinx.coroutines.flow.update

/**
 * showOriginal starts true, and credits stay null until a value is collected.
 */
data class RestyleUiState(
    val styles: List<Effect> = emptyList(),
    val selectedStyleId: String? = null,
    val outputImagePath: String = "",
    val showOriginal: Boolean = true,
    val isLoading: Boolean = false,
    val loadingMessage: Int? = null,
    val error: RestyleError? = null,
    val credits: Int? = null
)

/** An error code and the action that retries what failed. */
data class RestyleError(val code: Int, val action: (RestyleViewModel) -> Unit)

/** Loads the styles again. */
object RetryAction : (RestyleViewModel) -> Unit {
    override fun invoke(viewModel: RestyleViewModel) = viewModel.loadStyles()
}

/** Restyles the image in the style again. */
data class ImageErrorAction(val styleId: String) : (RestyleViewModel) -> Unit {
    /**
     * As a data class, two actions for the same style compare equal, so errors holding them do
     * too.
     */
    override fun invoke(viewModel: RestyleViewModel) = viewModel.selectStyle(styleId)
}

/** Puts the credits the server reports into the state. */
class RestyleFlowCollector(private val viewModel: RestyleViewModel) : suspend (Int?) -> Unit {
    /**
     * update swaps in the copy atomically, so other fields changed at the same time are not lost.
     */
    override suspend fun invoke(credits: Int?) = viewModel.mutableState.update { it.copy(credits = credits) }
}
