// A shrunk lambda class; at index 12 it is OkHttp's EventListener.asFactory(): every call gets the
// one listener.
package ff

import okhttp3.Call
import okhttp3.EventListener

class f_2(private val listener: EventListener, private val index: Int) : EventListener.Factory {
    override fun create(call: Call): EventListener = listener
}
