/*
 * An Epoxy model click listener that forwards each click to one of three ImagePickerController
 * handlers, chosen by type. It casts the model and holder to the pair that handler expects.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.ui.epoxy.CameraModel;
import app.ui.epoxy.CameraViewHolder;
import app.ui.epoxy.EmptyImageModel;
import app.ui.epoxy.EmptyImageViewHolder;
import app.ui.epoxy.ImageModel;
import app.ui.epoxy.ImageViewHolder;

public final class ImagePickerItemCallback implements OnModelClickListener {
    public final int type;
    public final ImagePickerController controller;

    public ImagePickerItemCallback(ImagePickerController imagePickerController, int type) {
        this.type = type;
        this.controller = imagePickerController;
    }

    @Override
    public final void onClick(EpoxyModel epoxyModel, Object parentView, View view, int position) {
        // Type 0 handles image cells, type 1 empty-image cells, and any other value camera cells.
        // Attaching a listener to a model of another kind throws ClassCastException at these
        // casts.
        switch (this.type) {
            case 0:
                ImagePickerController.onImageClick$lambda$0(this.controller, (ImageModel) epoxyModel, (ImageViewHolder) parentView, view, position);
                return;
            case 1:
                ImagePickerController.onEmptyImageClick$lambda$2(this.controller, (EmptyImageModel) epoxyModel, (EmptyImageViewHolder) parentView, view, position);
                return;
            default:
                ImagePickerController.onCameraClick$lambda$1(this.controller, (CameraModel) epoxyModel, (CameraViewHolder) parentView, view, position);
                return;
        }
    }
}
