/*
 * Callback that receives an event's parameter bundle and its name.
 */
package analytics;

import android.os.Bundle;

public interface AppEventListener {
    void onEvent(Bundle bundle, String str);
}
