/*
 * Wraps one view as a dialog panel; the field is final, so a panel keeps the same root for its
 * whole life.
 */
package dialogs;

import android.view.View;

/**
 * A panel shown in a dialog; view is its root, whose height HeightAnimationListener animates.
 */
public class DialogPanel {
    public final View view;

    public DialogPanel(View view) {
        this.view = view;
    }
}
