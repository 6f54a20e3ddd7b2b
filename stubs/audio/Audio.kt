// media3's audio renderer pieces under shrunk names, and the platform audio attribute setters.
package audio

import android.media.AudioAttributes
import androidx.appcompat.widget.a0_2

class AudioRenderer(@JvmField val eventDispatcher: a0_2)

class AudioEventTask(val dispatcher: a0_2, val error: Exception, val kind: Int) : Runnable {
    /**
     * run does nothing here, whereas media3 passes the error to the listener.
     */
    override fun run() {}
}

class AudioAttrs(@JvmField val contentType: Int, @JvmField val flags: Int, @JvmField val usage: Int,
    @JvmField val allowedCapturePolicy: Int, @JvmField val spatializationBehavior: Int)

object AudioApi29 {
    @JvmStatic fun setAllowedCapturePolicy(b: AudioAttributes.Builder, policy: Int) { b.setAllowedCapturePolicy(policy) }
}

object AudioApi32 {
    @JvmStatic fun setSpatializationBehavior(b: AudioAttributes.Builder, behavior: Int) { b.setSpatializationBehavior(behavior) }
}
