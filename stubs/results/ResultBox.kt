// Kotlin's Result boxed for the tree's Java, which cannot call the inline class's constructor.
package results

object ResultBox {
    @JvmStatic
    fun success(value: Any?): Any = Result.success(value)

    @JvmStatic
    fun failure(error: Throwable): Any = Result.failure<Any?>(error)
}
