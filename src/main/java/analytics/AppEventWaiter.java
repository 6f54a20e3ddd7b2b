/*
 * Publishes a bundle and blocks until a matching event comes back or a timeout lapses, and can
 * also produce compact session ids. With the first constructor, awaitEvent installs a one-count
 * latch under the lock, publishes, then waits, while onEvent, called from another thread, releases
 * that latch only for the name "_ae". The second constructor instead stores a UUID supplier in the
 * timeUnit field, which newSessionId relies on. Each instance is set up for one of these roles by
 * its constructor.
 */
package analytics;

import android.os.Bundle;

import events.EventPublisher;

import ids.UuidSupplier;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import modules.UiModule;

import strings.StringHelpers;

import kotlin.jvm.functions.Function0;

import premium.PremiumComposables;

public final class AppEventWaiter implements AppEventListener, EventAwaiter {

    public final Object lock;

    public final Object timeUnit;

    public final Object source;

    public int timeoutMs;

    public Object eventLatch;

    public boolean eventReceived;

    public AppEventWaiter(EventPublisher eventPublisher, TimeUnit timeUnit) {
        this.lock = new Object();
        this.eventReceived = false;
        this.source = eventPublisher;
        // The wait lasts 500 units of whichever TimeUnit was passed in.
        this.timeoutMs = 500;
        this.timeUnit = timeUnit;
    }

    public AppEventWaiter(boolean eventReceived, UiModule module) {
        UuidSupplier uuidSupplier = UuidSupplier.INSTANCE;
        this.eventReceived = eventReceived;
        this.source = module;
        this.timeUnit = uuidSupplier;
        this.lock = newSessionId();
        this.timeoutMs = -1;
    }

    @Override
    public final void awaitEvent(Bundle bundle) {
        synchronized (this.lock) {
            Objects.toString(bundle);
            this.eventLatch = new CountDownLatch(1);
            this.eventReceived = false;
            ((EventPublisher) this.source).publish(bundle);
            try {
                // eventReceived becomes true only if the latch was released before the timeout; a
                // timeout or an interrupt leaves it false.
                if (((CountDownLatch) this.eventLatch).await(this.timeoutMs, (TimeUnit) this.timeUnit)) {
                    this.eventReceived = true;
                }
            } catch (InterruptedException interrupted) {
                // stop waiting when interrupted
            }
            // Clearing the latch makes later onEvent calls return early, so a late "_ae" cannot
            // release the next wait, which installs its own latch.
            this.eventLatch = null;
        }
    }

    public final String newSessionId() {
        String string = ((UUID) ((Function0<?>) this.timeUnit).invoke()).toString();
        PremiumComposables.checkExpressionNotNull(string, "uuidGenerator().toString()");
        // Dropping the hyphens and lowercasing with Locale.ROOT turns a 36-character UUID string
        // into 32 characters that do not depend on the device locale.
        String lowerCase = StringHelpers.replace(string, "-", "").toLowerCase(Locale.ROOT);
        PremiumComposables.checkExpressionNotNull(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerCase;
    }

    @Override
    public final void onEvent(Bundle bundle, String str) {
        CountDownLatch countDownLatch = (CountDownLatch) this.eventLatch;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }
}
