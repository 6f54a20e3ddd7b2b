/*
 * Fetches the list of restyle styles from the view model's repository.
 */
package restyle

class LoadStylesCoroutine(private val viewModel: RestyleViewModel) {

    suspend fun load() =
        viewModel.repository.getStyles()
}
