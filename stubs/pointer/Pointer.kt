// Compose UI's pointer input types (internal in the library) under shrunk names.
package pointer
class PointerInputEventData(@JvmField val id: Long, @JvmField val uptime: Long, @JvmField val positionOnScreen: Long,
    @JvmField val position: Long, @JvmField val down: Boolean, @JvmField val pressure: Float, @JvmField val type: Int,
    @JvmField val historical: List<*>, @JvmField val scrollDelta: Long, @JvmField val originalEventPosition: Long)
class PointerInputEvent(@JvmField val pointers: List<*>)
class PointerInputData(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)
/**
 * Unlike Compose's PointerInputChange, this class keeps no consumed state and offers no consume()
 * method.
 */
class PointerInputChange(val id: Long, val uptime: Long, val position: Long, val down: Boolean, val pressure: Float,
    val previousUptime: Long, val previousPosition: Long, val previousDown: Boolean, val type: Int,
    val historical: List<*>, val scrollDelta: Long, val originalEventPosition: Long)
class InternalPointerEvent(val changes: collection.LongMap, val event: PointerInputEvent)
fun interface PositionCalculator { fun screenToLocal(position: Long): Long }
