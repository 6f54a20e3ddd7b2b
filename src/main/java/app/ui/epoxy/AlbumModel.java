/*
 * Epoxy list item that shows one Album: bindHolder writes its name and count into text views, puts
 * the click listener on the container and queues a cover image request for the cover view. Epoxy
 * makes an AlbumViewHolder through createNewHolder, then runs handlePreBind, one of the bind
 * overloads and handlePostBind; the two hooks compare the model against the state recorded when
 * addTo ran. So album and listener must be set before the model is added and left alone
 * afterwards.
 */
package app.ui.epoxy;

import gallery.Album;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import common.KProperty;

import imageloading.ImageLoader;
import imageloading.ImageLoaders;

import imagerequest.ImageRequestBuilder;

import ixvelio.app.remove.R;

public final class AlbumModel extends EpoxyModelWithHolder implements GeneratedModel {
    public Album album;
    public View.OnClickListener listener;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_album_layout;
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        bindHolder((AlbumViewHolder) holder);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy record this model at add time, which the validateStateHasNotChangedSinceAdded
        // calls in the bind hooks later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new AlbumViewHolder();
    }

    @Override
    public final void bind(Object obj) {
        bindHolder((AlbumViewHolder) obj);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        AlbumViewHolder holder = (AlbumViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder eventInfo, Object obj, int i) {
        AlbumViewHolder holder = (AlbumViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Needs album set, since a null album throws on album.name. Each delegate is read with its own
     * properties entry (name 0, cover 1, count 2, container 3), so the indices do not follow the
     * order of the calls. count goes through String.valueOf because TextView.setText(int) would
     * treat the number as a string resource id.
     */
    public final void bindHolder(AlbumViewHolder albumViewHolder) {
        KProperty[] properties = AlbumViewHolder.properties;
        ((TextView) albumViewHolder.nameView.getValue(albumViewHolder, properties[0])).setText(this.album.name);
        ((TextView) albumViewHolder.countView.getValue(albumViewHolder, properties[2])).setText(String.valueOf(this.album.count));
        ((ConstraintLayout) albumViewHolder.containerView.getValue(albumViewHolder, properties[3])).setOnClickListener(this.listener);
        // The cover request loads album.cover into this view, shows ic_image_place_holder first,
        // and goes to the loader for the view's context.
        ImageView frameView = (ImageView) albumViewHolder.coverView.getValue(albumViewHolder, properties[1]);
        Album album = this.album;
        ImageLoader imageLoader = ImageLoaders.get(frameView.getContext());
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(frameView.getContext());
        requestBuilder.data = album.cover;
        requestBuilder.target(frameView);
        requestBuilder.crossfade(100);
        requestBuilder.placeholderResId = R.drawable.ic_image_place_holder;
        requestBuilder.placeholderDrawable = null;
        imageLoader.enqueue(requestBuilder.build());
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlbumModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AlbumModel other = (AlbumModel) o;
        // album uses its own equals, and two null albums count as equal.
        if (album != null ? !album.equals(other.album) : other.album != null) {
            return false;
        }
        // Only the presence of a listener is compared, so swapping one non-null listener for
        // another does not count as a change.
        return (listener == null) == (other.listener == null);
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the scaled super hash, then album's hash times 31, then 1 or 0 for the
        // listener; a null album with a listener adds 0 and then 1.
        int result = super.hashCode() * 28629151;
        return (result + (album != null ? album.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AlbumEpoxyModel_{album=" + album + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        // Nothing is released; the cast only checks the holder type.
        AlbumViewHolder holder = (AlbumViewHolder) obj;
    }
}
