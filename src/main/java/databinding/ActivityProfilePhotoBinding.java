/*
 * Holds the views of the activity_profile_photo layout as final fields, so a screen reaches each
 * one directly instead of searching the tree. inflate builds the whole layout and passes its root
 * to the private constructor. The constructor finds every child by id once. The root is inflated
 * with no parent and is not attached, so the caller must make it the screen's content itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * View binding of layout activity_profile_photo.
 */
public final class ActivityProfilePhotoBinding {
    public final View root;
    public final View back;
    public final TextView btnSave;
    public final TextView btnShare;
    public final CardView imBackground;
    public final ImageView imProfile;
    public final View retryLayout;
    public final TextView btnRetry;
    public final TextView counter;
    public final ImageView diamond;
    public final EpoxyRecyclerView rvColor;
    public final EpoxyRecyclerView rvRatio;

    /**
     * findViewById returns null for an id the layout lacks, so a renamed or removed view shows up
     * later as a null field, not here.
     */
    private ActivityProfilePhotoBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        btnSave = root.findViewById(R.id.btnSave);
        btnShare = root.findViewById(R.id.btnShare);
        imBackground = root.findViewById(R.id.imBackground);
        imProfile = root.findViewById(R.id.imProfile);
        retryLayout = root.findViewById(R.id.retryLayout);
        btnRetry = root.findViewById(R.id.btnRetry);
        counter = root.findViewById(R.id.counter);
        diamond = root.findViewById(R.id.diamond);
        rvColor = root.findViewById(R.id.rvColor);
        rvRatio = root.findViewById(R.id.rvRatio);
    }

    /**
     * The only way to build this binding, so every field always comes from a freshly inflated
     * tree.
     */
    public static ActivityProfilePhotoBinding inflate(LayoutInflater inflater) {
        return new ActivityProfilePhotoBinding(inflater.inflate(R.layout.activity_profile_photo, null, false));
    }
}
