/*
 * Resizes a dialog panel's view to each height an animator produces, reusing a single LayoutParams
 * object.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import dialogs.DialogPanel;

public final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final Object layoutParams;

    public HeightAnimationListener(DialogPanel target, ViewGroup.LayoutParams layoutParams) {
        this.target = target;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) layoutParams;

        // The animator must produce Integer values; passing the changed params back to the view
        // makes it apply the new height on every frame.
        params.height = (Integer) animation.getAnimatedValue();
        ((DialogPanel) target).view.setLayoutParams(params);
    }
}
