/*
 * A FrameLayout that inflates the text item layout into itself and keeps a binding to its required
 * text view. It also holds a click listener and a TextStyleBuilder that other code reads back. The
 * view applies neither value itself: TextItemViewModel stores them here during bind and applies
 * them to the views in handlePostBind.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

import up.TextItemBinding;

import h3.ViewFinder;

import premium.PremiumComposables;

public final class TextItemView extends FrameLayout {
    public final TextItemBinding binding;
    public View.OnClickListener clickListener;
    public TextStyleBuilder item;

    public TextItemView(Context context) {
        super(context, null);

        PremiumComposables.checkParameterNotNull(context, "context");
        // Inflating with this as the root attaches the layout's children directly to the
        // FrameLayout, so the lookup below searches this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.editor_text_item_view, this);
        int id = R.id.text;
        View optionalView = ViewFinder.findOptionalView(id, this);
        // A layout without the R.id.text child fails at construction, with the resource name in
        // the message, instead of failing later at a cast or null access.
        if (optionalView == null) {
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new TextItemBinding(this, (TextView) optionalView);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Reading item before setItem has been called goes to the uninitialized-property helper with
     * the name item. The trailing throw null ends the path if that helper returns.
     */
    public final TextStyleBuilder getItem() {
        TextStyleBuilder textStyleBuilder = this.item;
        if (textStyleBuilder != null) {
            return textStyleBuilder;
        }
        PremiumComposables.throwUninitializedProperty("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(TextStyleBuilder textStyleBuilder) {
        // Null items are rejected here, while setClickListener above accepts null;
        // TextItemViewModel.unbind passes null to it.
        PremiumComposables.checkParameterNotNull(textStyleBuilder, "<set-?>");
        this.item = textStyleBuilder;
    }
}
