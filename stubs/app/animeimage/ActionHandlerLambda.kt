package app.animeimage
class ActionHandlerLambda(val target: Any, val kind: Int) : kotlin.jvm.internal.Lambda<Any>(1), Function1<Any?, Any> { override fun invoke(o: Any?): Any = Unit }
