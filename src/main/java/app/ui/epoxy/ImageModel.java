/*
 * Epoxy model for one image tile: it uses the view_image layout and an ImageViewHolder, and
 * binding sets the click listener and queues a load of uri into the image view with a placeholder.
 */
package app.ui.epoxy;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import imageloading.ImageLoaders;

import imagerequest.ImageRequestBuilder;

import ixvelio.app.remove.R;

/**
 * Epoxy tile for one image of the picker's grid; clicks on the tile go to clickListener.
 */
public final class ImageModel extends EpoxyModelWithHolder<ImageViewHolder> {
    public Uri uri;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_image;
    }

    @Override
    protected ImageViewHolder createNewHolder(ViewParent parent) {
        return new ImageViewHolder();
    }

    @Override
    public void bind(ImageViewHolder holder) {
        // Set on every bind, so a recycled view gets this model's listener, and a null one clears
        // the old.
        holder.imageView.setOnClickListener(clickListener);
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(holder.imageView.getContext());
        requestBuilder.data = uri;
        requestBuilder.target(holder.imageView);
        requestBuilder.placeholderResId = R.drawable.ic_image_place_holder;
        ImageLoaders.get(holder.imageView.getContext()).enqueue(requestBuilder.build());
    }
}
