/*
 * Runs as a JUnit test so that Robolectric can host the whole app; the backend is started once for
 * the class and stopped after it. The single test picks the activity to launch from system
 * properties and plays out any earlier launches. It then settles the looper with real sleeps,
 * answers a Dexter permission request with denials, captures the screen through ScreenDump, and
 * waits for the application's startup job before returning.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.karumi.dexter.DexterActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: starts the backend stand-in, creates the Application, launches the launcher activity or the one
 * named by -Dactivity (with -Dimage as its intent data and EXTRA_STREAM; -Dlaunches=2 for a second launch), lets it settle and writes what it shows
 * (with the dialog it shows, if any) to target/screen.png and target/screen.txt. A permission it asks for is denied,
 * as by a new user who does not grant it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication() as IxveLioApplication
        // An empty -Dactivity counts as unset, so the launcher activity is used.
        val name = System.getProperty("activity")?.ifEmpty { null }
        val intent = if (name == null) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        } else {
            // A leading dot marks a name relative to the package: ".X" becomes the package name
            // followed by ".X".
            Intent().setClassName(context, if (name.startsWith(".")) context.packageName + name else name)
        }
        System.getProperty("image")?.ifEmpty { null }?.let {
            // As the picker hands an image to a tool: as the intent's data and as EXTRA_STREAM.
            val uri = Uri.fromFile(File(it).absoluteFile)
            intent.setDataAndType(uri, "image/*").putExtra(Intent.EXTRA_STREAM, uri)
        }
        // Class.forName gives an untyped class, and the unchecked cast lets buildActivity accept
        // it.
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // -Dlaunches=2: a returning user, who opened the app once and closed it.
        repeat((System.getProperty("launches")?.toIntOrNull() ?: 1) - 1) {
            // Each earlier launch runs a full lifecycle through to destroy, settling in between; a
            // missing, unreadable or 1 value runs none, and values below 1 also repeat nothing.
            Robolectric.buildActivity(activityClass, intent).setup().also { settle() }.pause().stop().destroy()
        }
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        settle()
        // peek leaves the started intent in place, and it is taken off with nextStartedActivity
        // only when it targets Dexter's activity.
        if (shadowOf(activity).peekNextStartedActivity()?.component?.className == DexterActivity::class.java.name) {
            // Only create is run on the permission activity, which is enough for it to make its
            // request.
            val asker = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).create().get()
            // Every requested permission gets PERMISSION_DENIED, with the request code the
            // activity used.
            shadowOf(asker).lastRequestedPermission?.let { asker.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }) }
            ShadowLooper.idleMainLooper()
        }
        // Only a dialog that is still showing counts; a dismissed latest dialog is ignored.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ScreenDump.png(activity, dialog, File("target/screen.png"))
        // The activity's texts come first, then the dialog's.
        val texts = ScreenDump.texts(activity) + dialog?.let(ScreenDump::texts).orEmpty()
        // One text per line, with a trailing newline.
        File("target/screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Started ${activityClass.name}; screen: target/screen.png; texts: $texts")
        // Waits for the startup job, so that it does not outlive the test and the backend's stop.
        kotlinx.coroutines.runBlocking { context.startup.join() }
    }

    /** Two seconds of the app's time, so that the backend stand-in's answers reach the screen. */
    private fun settle() = repeat(100) {
        // Sleeping real time between clock steps gives background threads a chance to post
        // results, which the next idle then runs.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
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
