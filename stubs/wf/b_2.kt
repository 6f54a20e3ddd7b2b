// Kronos' Android system clock under its shortened name (internal in Kronos): wall time and the
// time since boot.
package wf

import android.os.SystemClock
import com.lyft.kronos.Clock

class b_2 : Clock {
    override fun getCurrentTimeMs() = System.currentTimeMillis()
    override fun getElapsedTimeMs() = SystemClock.elapsedRealtime()
}
