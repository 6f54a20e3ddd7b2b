package loading

/** Work in progress; progress in percent. */
data class LoadingState(val progress: Int)
