/*
 * Immutable state for the picker: the full album list and the currently selected album, which may
 * be null. Value equality over both fields lets two emissions with the same content compare as
 * equal.
 */
package ixvelio.app.remove.screen.picker;

import java.util.List;

import gallery.Album;

import premium.PremiumComposables;

public final class ImagePickerUiModel {

    public final List allAlbums;
    public final Album selectedAlbum;

    public ImagePickerUiModel(List<Album> list, Album album) {
        // allAlbums must not be null; selectedAlbum is not checked.
        PremiumComposables.checkParameterNotNull(list, "allAlbums");
        this.allAlbums = list;
        this.selectedAlbum = album;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImagePickerUiModel)) {
            return false;
        }
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) other;
        if (!PremiumComposables.areEqual(this.allAlbums, imagePickerUiModel.allAlbums)) {
            return false;
        }
        return PremiumComposables.areEqual(this.selectedAlbum, imagePickerUiModel.selectedAlbum);
    }

    @Override
    public final int hashCode() {
        // The list hash is multiplied by 31 and the album hash added. A null selectedAlbum adds 0,
        // in line with equals treating two nulls as equal.
        int hashCode = this.allAlbums.hashCode() * 31;
        Album album = this.selectedAlbum;
        return hashCode + (album == null ? 0 : album.hashCode());
    }

    @Override
    public final String toString() {
        return "ImagePickerUiModel(allAlbums=" + this.allAlbums + ", selectedAlbum=" + this.selectedAlbum + ")";
    }
}
