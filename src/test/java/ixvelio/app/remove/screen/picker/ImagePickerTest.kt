/*
 * Checks the image picker against Robolectric's fake MediaStore. insertImage adds a one-byte JPEG
 * under a folder, which the picker lists as an album. The tests cover the album list and switching
 * albums (which cancels the previous loader), the choice of target screen for each service, and
 * the path from denied permission through the rationale dialog to app settings. Every wait goes
 * through the shared helper with a bound of 200.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.share.PermissionRationaleDialog
import com.google.android.gms.ads.AdView
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.R
import ixvelio.app.remove.ScreenDump
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.FakeMediaProvider

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Names the file after the folder and sets RELATIVE_PATH to "folder/", so images group by
     * folder. It writes one byte so the entry has content, and returns the new URI.
     */
    private fun insertImage(folder: String): Uri = app.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$folder.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, "$folder/")
        }
    )!!.also { uri -> app.contentResolver.openOutputStream(uri)!!.use { it.write(byteArrayOf(1)) } }

    private fun waitFor(check: () -> Boolean) = ixvelio.app.remove.waitFor(200, check)

    private fun openPicker(service: String) = Robolectric.buildActivity(
        ImagePickerActivity::class.java,
        Intent(app, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, service)
    ).setup().get()

    @Test
    fun listsAlbumsAndImagesAndPickedImageOpensTheTool() {
        // Registers the fake provider under the MediaStore authority before anything queries it.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        // Pictures is listed first and so opens first; picking DCIM replaces its loader.
        insertImage("Pictures")
        val camera = listOf(insertImage("DCIM"), insertImage("DCIM"))

        val activity = openPicker("passport_maker")
        val grid = activity.binding!!.rvImage
        // The banner ad view is expected as the ad container's first child.
        assertTrue(activity.binding!!.adContainer.getChildAt(0) is AdView)
        // Waits for three entries in the album adapter. The title click then opens the list, which
        // must show "Albums", "DCIM" and "Pictures".
        waitFor { (activity.binding!!.rvAlbum.adapter?.itemCount ?: 0) == 3 }
        activity.binding!!.titleText.performClick()
        val albums = activity.binding!!.rvAlbum
        waitFor { albums.childCount == 3 }
        assertTrue(ScreenDump.texts(activity).containsAll(listOf("Albums", "DCIM", "Pictures")))
        // Keeps the job loading the first album, to check after the switch that it was cancelled.
        val firstLoader = activity.albumJob
        (0 until 3).map { albums.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvName)?.text == "DCIM" }.performClick()
        waitFor { activity.binding!!.titleText.text == "DCIM" && grid.adapter?.itemCount == 3 }
        assertTrue(firstLoader!!.isCancelled)
                // Position 1 in the DCIM grid is clicked. The test only needs the opened URI to be
                // one of the two DCIM images.
                val picked = (grid.findViewHolderForAdapterPosition(1) as RecyclerView.ViewHolder).itemView
        picked.performClick()

        var started: Intent? = null
        // Assigns the intent inside the wait, because nextStartedActivity removes it from the
        // shadow.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        // The passport_maker service opens the profile photo screen, with the picked URI both as
        // data and as EXTRA_STREAM.
        assertEquals("ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity", started!!.component!!.className)
        assertTrue(started!!.data in camera)
        assertEquals(started!!.data, started!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun imagePickedForAnimeOpensTheAnimeResult() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        val image = insertImage("DCIM")
        val activity = openPicker("anime")
        // Calls processUri directly, skipping the grid, to check that the anime service routes to
        // the anime result screen.
        activity.processUri(image, true)
        var started: Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(AnimeResultActivity::class.java.name, started!!.component!!.className)
        assertEquals(image, started!!.data)
    }

    @Test
    fun deniedPermissionShowsTheRationaleWhoseGoToSettingsOpensSettings() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        insertImage("DCIM")
        val activity = openPicker("editor")
        // Each deny takes the next intent the picker started, builds the permission activity from
        // it and answers denied. checkPermission therefore has to start a new request before the
        // second deny.
        fun deny() = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).create().get()
            .onRequestPermissionsResult(42, arrayOf(READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_DENIED))
        deny()
        waitFor { activity.supportFragmentManager.fragments.any { it is PermissionRationaleDialog } }
        // Denied again while the rationale is up: the albums stay unloaded.
        activity.checkPermission()
        deny()
        // A fixed ten rounds of idle plus 20 ms instead of a wait, because the check is that
        // nothing loads. The title stays empty.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("", activity.binding!!.titleText.text.toString())

        (activity.supportFragmentManager.fragments.single { it is PermissionRationaleDialog } as PermissionRationaleDialog).requireView().requireViewById<android.view.View>(R.id.vGoSetting).performClick()
        // Peeks so the wait leaves the intent in place, then takes it with nextStartedActivity.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's details page through a "package:" URI.
        assertEquals("package:${app.packageName}", settings.data.toString())
    }
}
