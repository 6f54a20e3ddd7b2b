/*
 * Exercises AbstractEncoder in two ways. The first is as a kotlinx.serialization encoder, through
 * a subclass that records only integer values; the second is through its ImageCompareContent
 * composable, drawn in a Robolectric activity with native graphics. The encoder tests show that
 * list elements reach the subclass's integer hooks and that strings and null throw
 * SerializationException. The image test reads pixels back from the drawn window to check which
 * image lies on which side.
 */
package app.remove.util

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.serial.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AbstractEncoderTest {

    /** Writes the whole numbers it is given; everything else takes AbstractEncoder's defaults. */
    private class IntsEncoder : AbstractEncoder() {
        /**
         * Every integer width is widened to Long so that one list can be compared for all of them.
         */
        val written = ArrayList<Long>()
        /**
         * An empty module, so no contextual or polymorphic serializers are available to this
         * encoder.
         */
        override val serializersModule = EmptySerializersModule()
        override fun D(value: Int) { written.add(value.toLong()) }
        override fun g(value: Byte) { written.add(value.toLong()) }
        override fun l(value: Long) { written.add(value) }
        override fun r(value: Short) { written.add(value.toLong()) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun kotlinxSerializerEncodesThroughIt() {
        val encoder = IntsEncoder()
        // Only the two element values end up in written; nothing else the list serializer emits
        // reaches the integer hooks.
        encoder.encodeSerializableValue(ListSerializer(Long.serializer()), listOf(3L, 5L))
        assertEquals(listOf(3L, 5L), encoder.written)
    }

    @Test
    fun unsupportedValuesAndNullThrow() {
        val encoder = IntsEncoder()
        // IntsEncoder leaves the string hook to the base class, which throws with a message that
        // names the value's class.
        val error = assertThrows(SerializationException::class.java) { encoder.encodeSerializableValue(String.serializer(), "a") }
        assertTrue(error.message!!.startsWith("Non-serializable class java.lang.String"))
        // encodeNull has no override either, and it throws too.
        assertThrows(SerializationException::class.java) { encoder.encodeNull() }
    }

    @Test
    fun imageCompareShowsBeforeLeftAndAfterRightOfTheDivider() {
        // Two solid 40 by 40 bitmaps, red for before and blue for after, so each side can be told
        // apart by pixel colour.
        val before = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.asImageBitmap()
        val after = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.asImageBitmap()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Sized to 100 dp; the remaining arguments are passed by position, with
            // currentComposer supplied explicitly.
            AbstractEncoder.ImageCompareContent(Modifier.size(100.dp), before, after, null, null, null, "compare", 1f, null, 1, currentComposer, 0, 0)
        }
        // Runs the pending main-thread work so the composition lays out and draws before the
        // window is captured.
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(shot))
        // 100 dp in pixels for this device's density; the checks assume the composable fills a
        // square of that side from the window's top-left corner.
        val side = (100 * activity.resources.displayMetrics.density).toInt()
        // A quarter of the way across, on the middle row, lies left of the divider and must be
        // exactly red.
        assertEquals(Color.RED, shot.getPixel(side / 4, side / 2))
        val right = shot.getPixel(side * 3 / 4, side / 2)
        // The right side is checked with tolerances, mostly blue with little red, rather than for
        // an exact BLUE.
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 40)
    }
}
