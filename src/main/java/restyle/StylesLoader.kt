/*
 * Loads the available styles into the view model state and sets isLoading during the fetch. On
 * success it stores the styles and clears the flag, using an empty list when the response carries
 * no styles.
 */
package restyle

import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.CustomResult

class StylesLoader(private val viewModel: RestyleViewModel) {

    suspend fun load() {
        viewModel.mutableState.update { it.copy(isLoading = true) }

        val result = c_2.k0 { LoadStylesCoroutine(viewModel).load() }

        when (result) {
            is CustomResult.Success -> {
                viewModel.mutableState.update {
                    it.copy(
                        styles = (result.data as RestyleEffectsResponse).styles ?: emptyList(),
                        isLoading = false
                    )
                }
            }

            is CustomResult.Error -> {
                // Failures pass their error code to handleError together with RetryAction.
                val errorCode = result.errorCode
                viewModel.handleError(errorCode, RetryAction)
            }
        }
    }
}
