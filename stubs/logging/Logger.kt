// Lottie's internal logger (com.airbnb.lottie.utils.Logger) under the name the tree uses; hands on to it.
package logging

object Logger {
    @JvmStatic
    fun warning(msg: String, e: Throwable) = com.airbnb.lottie.utils.Logger.warning(msg, e)
}
