/*
 * Holder for the loading row that keeps no reference to any view.
 */
package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

public final class LoadingViewHolder extends EpoxyHolder {
    @Override
    public final void bindView(View view) {
    }
}
