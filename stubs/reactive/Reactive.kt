// RxJava 2's functional interfaces under the names the merged ActionDispatcher implements (served: io.reactivex).
package reactive

interface Action : io.reactivex.functions.Action
interface Consumer : io.reactivex.functions.Consumer<Any?>
interface Function : io.reactivex.functions.Function<Any?, Any?>
interface Predicate : io.reactivex.functions.Predicate<Any?>
