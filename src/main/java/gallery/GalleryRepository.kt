/*
 * Reads image ids and folder names from MediaStore, newest first, and turns them into albums and
 * pages of content uris. Every read goes through query, which asks for the id and bucket name
 * sorted by date added, descending. It adds a limit clause only for a positive limit. Listing
 * albums reads every image once, while the paging source loads one album's images a page at a time
 * by offset.
 */
package gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState

/** The device's images from the media store, grouped into albums by folder. */
class GalleryRepository(private val context: Context) {

    /** Albums with their image count and newest image, in the order of their newest image. */
    fun queryAlbums(): List<Album> {
        val albums = LinkedHashMap<String, Album>()
        // A limit of -1 leaves out the limit clause so that every image is read; a null cursor
        // gives an empty list.
        query(null, null, -1, 0)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Images with no folder name are skipped and belong to no album.
                val name = cursor.getString(1) ?: continue
                val album = albums[name]
                // Rows arrive newest first, so a folder's first row becomes its cover; each later
                // row replaces the album with a copy whose count is one higher.
                albums[name] = album?.copy(count = album.count + 1) ?: Album(name, 1, uriOf(cursor.getLong(0)))
            }
        }
        return albums.values.toList()
    }

    /** One page of an album's images, newest first. */
    fun queryImages(album: String, offset: Int, limit: Int): List<Uri> {
        val images = ArrayList<Uri>()
        // The album name is bound as a selection argument rather than written into the SQL text.
        query("${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?", arrayOf(album), limit, offset)?.use { cursor ->
            while (cursor.moveToNext()) images += uriOf(cursor.getLong(0))
        }
        return images
    }

    /** Pages of an album's images for the picker's grid. */
    fun albumImages(album: String) = object : PagingSource<Int, Uri>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Uri> {
            val offset = params.key ?: 0
            val images = queryImages(album, offset, params.loadSize)
            // A page shorter than loadSize means the album has run out, so there is no next key.
            // With loadSize 30 and 30 images back from offset 60, the next key is 90.
            val next = if (images.size < params.loadSize) null else offset + images.size
            // The first page has no previous key; later ones step back by loadSize, clamped at
            // zero, so offset 20 with loadSize 30 gives 0.
            return LoadResult.Page(images, if (offset == 0) null else maxOf(0, offset - params.loadSize), next)
        }

        // With no refresh key, a refresh loads again from offset 0.
        override fun getRefreshKey(state: PagingState<Int, Uri>): Int? = null
    }

    private fun query(selection: String?, args: Array<String>?, limit: Int, offset: Int) =
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
            Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media.DATE_ADDED} DESC")
                // The OFFSET clause rides inside the limit value, so the query ends in LIMIT n
                // OFFSET m.
                if (limit > 0) putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "$limit OFFSET $offset")
            },
            null
        )

    private fun uriOf(id: Long) = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
}
