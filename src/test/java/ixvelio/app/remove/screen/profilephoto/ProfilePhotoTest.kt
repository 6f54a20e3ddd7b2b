/*
 * Drives ProfilePhotoActivity under Robolectric as the image picker would launch it, feeding it a
 * PNG written to the cache folder and polling until the view model's image state points at a
 * processed file. Each test writes its input first, opens the activity, then reads pixels back
 * from the result or checks the card's ratio, colour, retry, premium and save views. The backend
 * runs once for the whole class, while Koin is stopped after every test so the next activity
 * starts from an empty context.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import backend.Backend
import dialog.DownloadEnhanceImageFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PremiumFlags
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Sends ImageDecoder's file-descriptor creation through the stream decoder for the file URI the
 * activity opens.
 */
@Config(shadows = [FileImageDecoderShadow::class])
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One path shared by all tests; the failure test fills it with text first and then with a
     * valid image.
     */
    private val file = File(app.cacheDir, "face.png")

    @After
    fun tearDown() = stopKoin()

    // A white 40x60 image with a dark 20x30 subject in its middle.
    private fun writeFace() = ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB).apply {
        // Pixels with x in 10..29 and y in 15..44 form the subject, so (20, 30) lies inside it and
        // (2, 2) in the white border.
        for (x in 0 until 40) for (y in 0 until 60) setRGB(x, y, if (x in 10..29 && y in 15..44) 0x203040 else 0xFFFFFF)
    }, "png", file)

    private fun waitFor(check: () -> Boolean) = ixvelio.app.remove.waitFor(300, check)

    // Opened as the picker opens the passport maker's screen.
    private fun open(): ProfilePhotoActivity {
        val uri = Uri.fromFile(file)
        // The class name comes from the picker's tool map, where !! fails the test if the key is
        // absent, and the same URI goes in both the data and EXTRA_STREAM.
        val intent = Intent().setClassName(app, ImagePickerActivity.TOOLS["passport_maker"]!!).setData(uri).putExtra(Intent.EXTRA_STREAM, uri)
        return Robolectric.buildActivity(ProfilePhotoActivity::class.java, intent).setup().get()
    }

    /**
     * Null until the state's URI path contains profile_photo_, which the input face.png never
     * does, so callers wait for the processed output rather than the source.
     */
    private fun resultFile(activity: ProfilePhotoActivity) =
        activity.viewModel.imageState.value?.uri?.path?.takeIf { "profile_photo_" in it }?.let(::File)

    @Test
    fun processingShowsTheCutOutOnTheCard() {
        writeFace()
        val activity = open()
        waitFor { resultFile(activity) != null }
        val cutOut = ImageIO.read(resultFile(activity))
        // ushr 24 keeps only alpha, and 0 means the white background was cut away.
        assertEquals(0, cutOut.getRGB(2, 2) ushr 24)
        assertEquals(0xFF203040.toInt(), cutOut.getRGB(20, 30))
        assertTrue(activity.binding.imProfile.drawable != null)
        // Before any size is picked, the card uses 3.5:5.25.
        assertEquals("3.5:5.25", (activity.binding.imBackground.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }

    @Test
    fun sizeAndColourPicksSetTheCard() {
        writeFace()
        val activity = open()
        val sizes = activity.binding.rvRatio
        // The size list binds later, so the label is polled for before single picks exactly one
        // match.
        waitFor { (0 until sizes.childCount).any { (sizes.getChildAt(it) as TextView).text == "4x6cm" } }
        (0 until sizes.childCount).map { sizes.getChildAt(it) as TextView }.single { it.text == "4x6cm" }.performClick()
        assertEquals("4:6", (activity.binding.imBackground.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)

        waitFor { activity.binding.rvColor.childCount > 1 }
        activity.binding.rvColor.getChildAt(1).performClick()
        assertEquals(Color.parseColor("#0051EE"), activity.binding.imBackground.cardBackgroundColor.defaultColor)
    }

    @Test
    fun failureShowsRetryWhichProcessesAgain() {
        file.writeText("not an image")
        val activity = open()
        // Retry shows for the unreadable input; the file is then rewritten under the same URI so
        // that the retry can succeed.
        waitFor { activity.binding.retryLayout.visibility == View.VISIBLE }
        writeFace()
        activity.binding.btnRetry.performClick()
        waitFor { resultFile(activity) != null }
        assertEquals(View.GONE, activity.binding.retryLayout.visibility)
    }

    @Test
    fun premiumShowsTheBadgeInsteadOfTheCounter() {
        PremiumFlags.setPremium(true)
        try {
            writeFace()
            val activity = open()
            waitFor { activity.binding.diamond.visibility == View.VISIBLE }
            assertEquals(View.GONE, activity.binding.counter.visibility)
        } finally {
            // PremiumFlags is global, so it is cleared even when an assertion fails.
            PremiumFlags.setPremium(false)
        }
    }

    @Test
    fun saveAsksFirstThenStoresTheCard() {
        // Registers a fake MediaStore provider so the save has somewhere to insert.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        writeFace()
        val activity = open()
        activity.binding.btnSave.performClick()
        // Runs the posted fragment transaction so the download dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as DownloadEnhanceImageFragment
        dialog.requireView().requireViewById<View>(R.id.vFree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.profile_photo_saved), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
