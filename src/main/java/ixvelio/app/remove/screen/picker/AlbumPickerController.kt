/*
 * Turns the list given to setAlbums into Epoxy models. Each call stores the list and asks for a
 * rebuild. buildModels then emits the header with the album count, followed by one clickable row
 * per album that reports that album to onAlbumClick.
 */
package ixvelio.app.remove.screen.picker

import android.view.View
import app.ui.epoxy.AlbumModel
import app.ui.epoxy.HeaderModel
import com.airbnb.epoxy.EpoxyController
import gallery.Album

/** The album list: a header with the number of albums, then one row per album. */
class AlbumPickerController(private val title: String, private val onAlbumClick: (Album) -> Unit) : EpoxyController() {
    private var albums: List<Album> = emptyList()

    fun setAlbums(albums: List<Album>) {
        this.albums = albums
        requestModelBuild()
    }

    override fun buildModels() {
        HeaderModel().also { it.id("header"); it.title = title; it.imageCount = albums.size.toString() }.addTo(this)
        // Each row's Epoxy id is the album name, so two albums with the same name would share an
        // id.
        albums.forEach { album ->
            AlbumModel().also { it.id(album.name); it.album = album; it.listener = View.OnClickListener { onAlbumClick(album) } }.addTo(this)
        }
    }
}
