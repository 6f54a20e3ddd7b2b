package v

import gallery.GalleryRepository
import kotlinx.coroutines.flow.FlowCollector

/** The body of an album's image flow (kind 13): emits the album's images. */
class k0_2(private val kind: Int, private val repository: GalleryRepository, private val album: String) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(repository.queryImages(album, 0, Int.MAX_VALUE))
}
