// kotlinx.coroutines channel pieces that are internal to the library: an unlimited channel whose
// tryReceive gives the element or FailedResult, the buffered channel's undelivered-element
// handler, and the marker of a receive that got nothing.
package channels

import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED

class Channel {
    private val queue = kotlinx.coroutines.channels.Channel<Any?>(UNLIMITED)

    fun close(cause: Throwable?) = queue.close(cause)
    fun tryReceive(): Any? = queue.tryReceive().let { if (it.isSuccess) it.getOrNull() else FailedResult }
}

object FailedResult

/**
 * Only holds the handler; nothing here calls it, unlike kotlinx's BufferedChannel.
 */
class BufferedChannel(@JvmField val onUndeliveredElement: ((Any?) -> Unit)?)

object ChannelMarkers {
    @JvmField val closedMarker = Any()
}
