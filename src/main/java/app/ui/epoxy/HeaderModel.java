/*
 * Epoxy header row that shows a title, an optional image count and an optional trailing icon.
 * bind(HeaderViewHolder) does the work: both overridden bind methods cast and forward to it, and
 * the pre- and post-bind hooks check that the fields still match what addTo recorded. imageCount
 * must be non-null, and suffixImageRes uses -1 to mean no icon.
 */
package app.ui.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class HeaderModel extends EpoxyModelWithHolder implements GeneratedModel {
    public CharSequence title;
    public String imageCount;
    /**
     * -1 means no suffix icon; any other value is used as a drawable resource id.
     */
    public int suffixImageRes = -1;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_header_layout;
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        bind((HeaderViewHolder) holder);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new HeaderViewHolder();
    }

    @Override
    public final void bind(Object obj) {
        // The cast selects the HeaderViewHolder overload; without it the call would resolve to
        // bind(Object) itself and recurse.
        bind((HeaderViewHolder) obj);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        HeaderViewHolder holder = (HeaderViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder eventInfo, Object obj, int i) {
        HeaderViewHolder holder = (HeaderViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. An empty imageCount hides the count view,
     * and a null one throws on length(). When suffixImageRes is -1 the icon is hidden and no image
     * is set; for a real id the icon is shown and set.
     */
    public final void bind(HeaderViewHolder headerViewHolder) {
        ((TextView) headerViewHolder.titleView.getValue(headerViewHolder, HeaderViewHolder.properties[0])).setText(this.title);
        ((TextView) headerViewHolder.imageCountView.getValue(headerViewHolder, HeaderViewHolder.properties[1])).setVisibility(this.imageCount.length() > 0 ? 0 : 8);
        ((TextView) headerViewHolder.imageCountView.getValue(headerViewHolder, HeaderViewHolder.properties[1])).setText(this.imageCount);
        ((ImageView) headerViewHolder.suffixImageView.getValue(headerViewHolder, HeaderViewHolder.properties[2])).setVisibility(this.suffixImageRes == -1 ? 8 : 0);
        // Skipping setImageResource for -1 keeps the sentinel away from the view; a recycled view
        // keeps its old image but stays hidden.
        if (this.suffixImageRes != -1) {
            ((ImageView) headerViewHolder.suffixImageView.getValue(headerViewHolder, HeaderViewHolder.properties[2])).setImageResource(this.suffixImageRes);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderModel other = (HeaderModel) o;
        // title is compared with its own class's equals, so a String and another CharSequence type
        // with the same text are not equal.
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (imageCount != null ? !imageCount.equals(other.imageCount) : other.imageCount != null) {
            return false;
        }
        return suffixImageRes == other.suffixImageRes;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        // Uses the same fields as equals; suffixImageRes is added as is, so the -1 default lowers
        // the result by 1.
        return (result + (imageCount != null ? imageCount.hashCode() : 0)) * 31 + suffixImageRes;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HeaderEpoxyModel_{title=" + title + ", imageCount=" + imageCount + ", suffixImageRes=" + suffixImageRes + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        HeaderViewHolder holder = (HeaderViewHolder) obj;
    }
}
