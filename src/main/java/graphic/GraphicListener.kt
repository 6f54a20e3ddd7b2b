/*
 * A callback interface whose one hook defaults to doing nothing.
 */
package graphic

/** Told when a layer (a sticker or a text) was put on the photo. */
interface GraphicListener {
    fun onLayerAdded() {}
}
