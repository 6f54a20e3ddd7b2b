// RxJava 2's already-completed Completable under the name the merged ActionDispatcher uses (served: io.reactivex).
package completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver

object CompletedSource : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = Completable.complete().subscribe(observer)
}
