// RxJava 2 sources under the names the merged ActionDispatcher uses, handing on to io.reactivex:
// IterableSource emits a list's items, EmptyMaybe completes without an item.
package operators

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Observer

class IterableSource(private val items: List<*>, kind: Int) : Observable<Any?>() {
    override fun subscribeActual(observer: Observer<in Any?>) = Observable.fromIterable(items).subscribe(observer)
}

object EmptyMaybe : Maybe<Any?>() {
    override fun subscribeActual(observer: MaybeObserver<in Any?>) = Maybe.empty<Any?>().subscribe(observer)
}
