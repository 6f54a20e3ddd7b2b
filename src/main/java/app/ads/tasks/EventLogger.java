/*
 * Sends event objects once an API key is set and event logging is enabled, and otherwise buffers
 * them in a shared list capped at 200. flushPending replays that buffer through logEvent when both
 * conditions hold. logEvent sets an "api_key" entry inside the event's "payload" object, puts the
 * payload back on the event, then sends it through ConfigHolder.
 */
package app.ads.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import json.JsonUtils;

public abstract class EventLogger {
    /**
     * Shared between threads; logEvent adds to it only while logging is unavailable.
     */
    public static final List pending = Collections.synchronizedList(new ArrayList());

    public static void flushPending() {
        AdSettings settings = com.bumptech.glide.e_2.m();
        settings.getClass();
        if (!AdSettings.apiKey.equals("") && settings.eventLogging.enabled) {
            List list = pending;
            // Sending and clearing happen under the list's own lock, which synchronizedList also
            // takes on add, so an event cannot be queued between the replay and the clear and then
            // lost.
            synchronized(list) {
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    JsonObjectWrapper event = (JsonObjectWrapper)iterator.next();
                    logEvent(event);
                }

                pending.clear();
            }
        }

    }

    public static void logEvent(JsonObjectWrapper data) {
        AdSettings settings = com.bumptech.glide.e_2.m();
        settings.getClass();
        if (!AdSettings.apiKey.equals("") && settings.eventLogging.enabled) {
            JsonObjectWrapper payload = data.getObject("payload");
            if (AdConfig.useTestKey) {
                JsonUtils.putString(payload, "api_key", "API_KEY_PLACEHOLDER");
            } else {
                com.bumptech.glide.e_2.m().getClass();
                JsonUtils.putString(payload, "api_key", AdSettings.apiKey);
            }

            try {
                // The payload is removed and put back under the event's JSON lock, so the event
                // carries the payload with the key set.
                data.remove("payload");
                synchronized (data.json) {
                    data.json.put("payload", payload.json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            (new ConfigHolder(1, data, "AdColony.log_event")).send();
        } else {
            // Queue the event until logging is available, keeping at most 200.
            List list = pending;
            synchronized(list) {
                // Once 200 events are waiting, each further event is dropped.
                if (200 > list.size()) {
                    list.add(data);
                }

            }
        }
    }
}
