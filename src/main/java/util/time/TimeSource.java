/*
 * Returns the current time in milliseconds from one of two clocks, chosen at construction.
 */
package util.time;

import android.os.SystemClock;

public final class TimeSource implements Clock
{
    public final int clockType;
    
    public TimeSource(final int clockType) {
        this.clockType = clockType;
    }
    
    public final long now() {
        // Type 0 counts time since boot and ignores wall-clock changes; any other value gives time
        // since the Unix epoch.
        switch (this.clockType) {
            case 0: {
                return SystemClock.elapsedRealtime();
            }
            default: {
                return System.currentTimeMillis();
            }
        }
    }
}
