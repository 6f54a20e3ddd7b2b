package app.restore

class RepositoryCallCoroutine(
    private val viewModel: RestorationViewModel,
    private val input: String,
    private val option: String
) {

    /**
     * Runs the repository request with the given arguments
     */
    suspend fun run() = viewModel.repository.process(
        input,
        option,
        null,
    )

}
