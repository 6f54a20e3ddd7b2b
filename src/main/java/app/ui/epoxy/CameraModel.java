/*
 * Epoxy list item whose only job is to put clickListener on the root view of view_camera. Both
 * bind overloads do this directly on CameraViewHolder.rootView, and the pre- and post-bind hooks
 * check that the model did not change between addTo and the end of binding.
 */
package app.ui.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class CameraModel extends EpoxyModelWithHolder implements GeneratedModel {
    public View.OnClickListener clickListener;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_camera;
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        // rootView is the whole item view kept by CameraViewHolder.bindView, so the listener
        // covers the entire cell; a null listener clears an earlier one.
        View view = ((CameraViewHolder) holder).rootView;
        view.setOnClickListener(this.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the add-time state that handlePreBind and handlePostBind check, so clickListener
        // must be set before addTo.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new CameraViewHolder();
    }

    @Override
    public final void bind(Object obj) {
        View view = ((CameraViewHolder) obj).rootView;
        view.setOnClickListener(this.clickListener);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        CameraViewHolder holder = (CameraViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder eventInfo, Object obj, int i) {
        CameraViewHolder holder = (CameraViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CameraModel other = (CameraModel) o;
        // Equality looks only at whether a listener is set, so replacing one non-null listener
        // with another is not seen as a change.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: the listener adds 1 when present and 0 when null.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "CameraEpoxyModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        CameraViewHolder holder = (CameraViewHolder) obj;
    }
}
