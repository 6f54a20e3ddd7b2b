/*
 * Holder that looks up ivImage once, when the item view is bound, and keeps it as an ImageView for
 * later binds.
 */
package app.ui.epoxy;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.remove.R;

public final class ImageViewHolder extends EpoxyHolder {
    public ImageView imageView;

    @Override
    public final void bindView(View view) {
        View imageViewById = view.findViewById(R.id.ivImage);
        this.imageView = (ImageView) imageViewById;
    }
}
