// Firebase Analytics under the shrunk name the picker uses: getInstance() is the FirebaseAnalytics
// stand-in, whose a.zzy(name, params) keeps the event logged.
package wd;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class Analytics {
    private Analytics() {
    }

    public static FirebaseAnalytics getInstance() {
        return FirebaseAnalytics.getInstance();
    }
}
