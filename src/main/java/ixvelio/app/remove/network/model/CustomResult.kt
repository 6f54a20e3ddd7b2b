/*
 * A covariant result type: Error is a CustomResult<Nothing>, so it fits any CustomResult<T>
 * without a cast.
 */
package ixvelio.app.remove.network.model

/** The outcome of a server call: its data, or the error code the screens show. */
sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    data class Error(val errorCode: Int) : CustomResult<Nothing>()
}
