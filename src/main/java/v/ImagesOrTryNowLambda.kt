/*
 * One class that serves two roles, chosen by constructor. The gallery constructor keeps a
 * repository and an album for emitTo; the dialog constructor keeps two callbacks for invoke. Each
 * role leaves the other role's fields null, so emitTo on a dialog instance, or a button tap on a
 * gallery instance, throws NullPointerException.
 */
package v

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gallery.GalleryRepository
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.FlowCollector
import m0.call

/**
 * Kind 13: the body of an album's image flow ([emitTo] emits the album's images). Kind 14: the Try
 * now dialog's card: Cancel dismisses, Try now runs [onTryNowClick].
 */
class ImagesOrTryNowLambda private constructor(
    val kind: Int,
    private val repository: GalleryRepository?,
    private val album: String?,
    val onTryNowClick: Function0<*>?,
    val onDismissRequest: Function0<*>?,
) : (Composer, Int) -> Unit {
    constructor(kind: Int, repository: GalleryRepository, album: String) : this(kind, repository, album, null, null)
    constructor(kind: Int, onTryNowClick: Function0<*>, onDismissRequest: Function0<*>) : this(kind, null, null, onTryNowClick, onDismissRequest)

    /**
     * Emits exactly one value: whatever queryImages returns for the album with 0 and Int.MAX_VALUE
     * as its bounds.
     */
    suspend fun emitTo(collector: FlowCollector<Any?>) = collector.emit(repository!!.queryImages(album!!, 0, Int.MAX_VALUE))

    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Card {
            Row(Modifier.padding(16.dp)) {
                // Cancel is a text button and Try now a filled button; each callback is read only
                // on tap, so the !! check runs only when a button is pressed.
                TextButton({ onDismissRequest!!() }) { Text(stringResource(R.string.common_cancel)) }
                Button({ onTryNowClick!!() }) { Text(stringResource(R.string.magiccut_banner_button_try_now)) }
            }
        }
    }
}
