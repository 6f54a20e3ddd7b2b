/*
 * An Epoxy model that builds TextItemView rows in code and carries a required TextStyleBuilder
 * item plus an optional click listener. Setters record the mutation and mark the item as assigned,
 * and addTo rejects the model if no item was set. bind copies the fields into the view, diffing
 * against the previous model to skip unchanged ones. handlePostBind then applies the text style
 * and click listener to the real views. equals and hashCode compare the item by value but the
 * listener only by whether it is null.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.f1_2;

import app.remove.util.TextStyles;

import java.util.BitSet;

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

import premium.PremiumComposables;

public final class TextItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 records that item was set. The set is sized for two flags, but only bit 0 is set or
     * read in this class.
     */
    public final BitSet assignedFlags;
    public f1_2 clickListener;
    public TextStyleBuilder item;

    public TextItemViewModel() {
        BitSet bitSet = new BitSet(2);
        this.assignedFlags = bitSet;
        this.clickListener = null;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs after the model has been added, so a missing item surfaces as an
        // IllegalStateException while the controller builds its models.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    public final TextItemViewModel item(TextStyleBuilder item) {
        this.assignedFlags.set(0);
        // onMutation is called before the field is written, so Epoxy can check that a model is not
        // changed after it was added to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    public final TextItemViewModel clickListener(f1_2 clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final void bind(Object object) {
        TextItemView view = (TextItemView) object;
        view.setClickListener(this.clickListener);
        view.setItem(this.item);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TextItemView view = (TextItemView) object;
        if (!(previousModel instanceof TextItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setItem(this.item);
        } else {
            // Only rebind the properties that differ from the previous model.
            TextItemViewModel that = (TextItemViewModel) previousModel;
            f1_2 listener = this.clickListener;
            // Listeners are compared only by whether they are null, so switching between two
            // different non-null listeners does not rebind here; this matches equals below.
            if ((listener == null) != (that.clickListener == null)) {
                view.setClickListener(listener);
            }
            TextStyleBuilder textStyleBuilder = this.item;
            TextStyleBuilder previousItem = that.item;
            // Null-safe comparison: the item is rebound when exactly one side is null or when
            // equals reports a difference.
            if (textStyleBuilder != null ? !textStyleBuilder.equals(previousItem) : previousItem != null) {
                view.setItem(this.item);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        TextItemView view = new TextItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row takes the full width and wraps
        // its height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextItemViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TextItemViewModel textItemViewModel = (TextItemViewModel) other;
        TextStyleBuilder textStyleBuilder = this.item;
        if (!(textStyleBuilder != null ? textStyleBuilder.equals(textItemViewModel.item) : textItemViewModel.item == null)) {
            return false;
        }
        return (this.clickListener == null) == (textItemViewModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes every row take a whole line in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        TextItemView view = (TextItemView) object;
        // Throws if the model was changed during bind, compared against the state captured when it
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        TextView textView = view.binding.text;
        PremiumComposables.checkExpressionNotNull(textView, "text");
        // Styling happens here, after bind has stored the current item on the view. getItem throws
        // if no item was ever set.
        TextStyles.apply(textView, view.getItem());
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Base hash, item hash and listener presence are folded together. The listener adds only 1
        // or 0, so hashCode agrees with equals.
        int hashCode = (super.hashCode() + 0) * 28629151;
        TextStyleBuilder textStyleBuilder = this.item;
        return ((hashCode + (textStyleBuilder != null ? textStyleBuilder.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "TextItemViewModel_{item_TextStyleBuilder=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Only the listener field on the view is cleared. The item, and the OnClickListener that
     * handlePostBind set on the view itself, stay in place.
     */
    @Override
    public final void unbind(Object object) {
        ((TextItemView) object).setClickListener(null);
    }
}
