/*
 * Holder that keeps the item's root view so CameraModel can attach its listener.
 */
package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

public final class CameraViewHolder extends EpoxyHolder {
    public View rootView;

    @Override
    public final void bindView(View view) {
        this.rootView = view;
    }
}
