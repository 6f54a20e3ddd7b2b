/*
 * Epoxy item that only inflates loading_layout: it holds no data, overrides no bind method, and
 * its LoadingViewHolder keeps no views. Equality and hashing rest on the superclass, and the pre-
 * and post-bind hooks still run the add-time consistency check.
 */
package app.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class LoadingModel extends EpoxyModelWithHolder implements GeneratedModel {

    @Override
    public final int getDefaultLayout() {
        return R.layout.loading_layout;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new LoadingViewHolder();
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        LoadingViewHolder holder = (LoadingViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder eventInfo, Object obj, int i) {
        LoadingViewHolder holder = (LoadingViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingModel)) {
            return false;
        }
        // With no fields of its own, the model's equality comes entirely from the superclass.
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        // Scales the super hash by 31^4 and adds no fields, so it stays in step with equals.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadingEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        // Nothing to release, since the holder keeps no references.
        LoadingViewHolder holder = (LoadingViewHolder) obj;
    }
}
