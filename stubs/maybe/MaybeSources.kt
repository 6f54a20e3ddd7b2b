// RxJava 2's Maybe.just under the name the merged ActionDispatcher uses (served: io.reactivex).
package maybe

object MaybeSources { @JvmStatic fun <T : Any> just(item: T): io.reactivex.Maybe<T> = io.reactivex.Maybe.just(item) }
