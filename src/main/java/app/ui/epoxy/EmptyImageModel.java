/*
 * Epoxy list item for the empty-image layout: binding puts clickListener on the LinearLayout
 * container, which is read through EmptyImageViewHolder's first property delegate. Epoxy makes the
 * holder with createNewHolder, then runs handlePreBind, bind and handlePostBind. Both hooks check
 * that the model still matches what addTo recorded, so clickListener must be set before the model
 * is added.
 */
package app.ui.epoxy;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class EmptyImageModel extends EpoxyModelWithHolder implements GeneratedModel {
    public View.OnClickListener clickListener;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_empty_image_layout;
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        // The container in view_empty_image_layout must be a LinearLayout or the cast throws
        // ClassCastException; properties[0] is the key the containerView delegate is read with.
        EmptyImageViewHolder emptyImageViewHolder = (EmptyImageViewHolder) holder;
        ((LinearLayout) emptyImageViewHolder.containerView.getValue(emptyImageViewHolder, EmptyImageViewHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new EmptyImageViewHolder();
    }

    @Override
    public final void bind(Object obj) {
        // Does the same work as the EpoxyHolder overload, for callers that pass the holder as
        // Object.
        EmptyImageViewHolder emptyImageViewHolder = (EmptyImageViewHolder) obj;
        ((LinearLayout) emptyImageViewHolder.containerView.getValue(emptyImageViewHolder, EmptyImageViewHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        EmptyImageViewHolder holder = (EmptyImageViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder eventInfo, Object obj, int i) {
        EmptyImageViewHolder holder = (EmptyImageViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyImageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyImageModel other = (EmptyImageModel) o;
        // Only the presence of a listener is compared, so a new non-null listener on its own does
        // not count as a change.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: 1 for a listener and 0 for none, added to the scaled super hash.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyImageEpoxyModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        EmptyImageViewHolder holder = (EmptyImageViewHolder) obj;
    }
}
