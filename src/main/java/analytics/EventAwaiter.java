/*
 * Implementations receive the event's data as one Bundle per call.
 */
package analytics;

import android.os.Bundle;

/**
 * Publishes an event and blocks until it is confirmed or the wait ends.
 */
public interface EventAwaiter {
    void awaitEvent(Bundle bundle);
}
