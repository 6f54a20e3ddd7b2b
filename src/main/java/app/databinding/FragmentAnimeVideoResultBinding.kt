/*
 * Wraps the anime video result layout's root and its player view. bind looks the player up by id
 * and throws when the layout has no such view.
 */
package app.databinding

import android.view.View
import androidx.media3.ui.PlayerView
import ixvelio.app.remove.R

class FragmentAnimeVideoResultBinding(val root: View, val playerView: PlayerView) {
    companion object {
        fun bind(view: View) = FragmentAnimeVideoResultBinding(view, view.requireViewById(R.id.playerView))
    }
}
