/*
 * Checks that collectWithLifecycle delivers a StateFlow's values only while a hand-driven
 * LifecycleOwner is at least STARTED. moveTo sets the registry's state and idles the main looper,
 * so that the collector's start or cancellation runs before the next step.
 */
package extensions

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectWithLifecycleTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread check, so the test can set states
        // directly.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @After
    fun tearDown() = stopKoin()

    private fun moveTo(state: Lifecycle.State) {
        owner.registry.currentState = state
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun valuesArriveOnlyWhileStarted() {
        val flow = MutableStateFlow(1)
        val seen = mutableListOf<Int>()
        moveTo(Lifecycle.State.CREATED)
        flow.collectWithLifecycle(owner) { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // In CREATED nothing is collected, not even the StateFlow's current value 1.
        assertEquals(emptyList<Int>(), seen)

        moveTo(Lifecycle.State.STARTED)
        // Reaching STARTED delivers the current value 1, and then this 2.
        flow.value = 2
        shadowOf(Looper.getMainLooper()).idle()
        moveTo(Lifecycle.State.CREATED)
        flow.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        // 3 was set after the move back to CREATED, so it is not delivered while stopped.
        assertEquals(listOf(1, 2), seen)

        // Collecting starts over on the next start, with the flow's current value.
        moveTo(Lifecycle.State.RESUMED)
        assertEquals(listOf(1, 2, 3), seen)
    }
}
