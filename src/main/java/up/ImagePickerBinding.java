/*
 * Inflates layout image_picker without a parent and keeps direct references to its views.
 */
package up;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * View binding of layout image_picker.
 */
public final class ImagePickerBinding {
    /**
     * The layout's top view, which the caller must add to a container itself.
     */
    public final View root;
    public final View back;
    public final TextView titleText;
    public final TextView btnPermission;
    public final EpoxyRecyclerView rvImage;
    public final FrameLayout layoutAlbum;
    public final EpoxyRecyclerView rvAlbum;
    public final FrameLayout adContainer;

    private ImagePickerBinding(View root) {
        this.root = root;
        // findViewById returns null for a missing id, so each of these fields can be null, unlike
        // the requireViewById lookups in the Kotlin bindings.
        back = root.findViewById(R.id.back);
        titleText = root.findViewById(R.id.titleText);
        btnPermission = root.findViewById(R.id.btnPermission);
        rvImage = root.findViewById(R.id.rvImage);
        layoutAlbum = root.findViewById(R.id.layoutAlbum);
        rvAlbum = root.findViewById(R.id.rvAlbum);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes of the XML root are not applied; the
        // container that later receives root decides its size.
        return new ImagePickerBinding(inflater.inflate(R.layout.image_picker, null, false));
    }
}
