/*
 * Drives LazyLayoutSlotContent for a slot keyed "old" while the state's current key is "new". It
 * advances the main looper in steps, then checks which keys the VisibilityState still lists.
 */
package androidx.compose.foundation.lazy.layout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import material.VisibilityState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SlotFadeTest {

    @After
    fun tearDown() = stopKoin()

    // Kind 1 animates one keyed slot: a slot whose key is no longer the current one fades out and
    // then leaves the state's items.
    @Test
    fun slotNoLongerCurrentFadesOutAndLeaves() {
        // Both keys start in items, so the test can see "old" being taken out.
        val state = VisibilityState().apply { current = "new"; items.addAll(listOf("old", "new")) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LazyLayoutSlotContent("old", "new", listOf("old", "new"), state, 1).invoke({ _: Any?, _: Any? -> Unit }, currentComposer, 2)
        }
        // Twenty idles of 50 ms advance the looper by one second in all, which gives the fade-out
        // time to end before items is read.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        assertEquals(listOf("new"), state.items)
    }
}
