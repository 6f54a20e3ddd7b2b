/*
 * Holds a result callback that ignores whether the action succeeded.
 */
package app.animeimage

internal object IgnoreResultAction {

    val IGNORE_RESULT: (isSuccess: Boolean) -> Unit = {}
}
