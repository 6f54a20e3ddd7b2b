/*
 * A single method is the whole contract: the caller fills a Bundle with the event's parameters and
 * hands it over in one call.
 */
package events;

import android.os.Bundle;

/**
 * Sends an analytics event whose parameters are in the bundle.
 */
public interface EventPublisher {
    void publish(Bundle bundle);
}
