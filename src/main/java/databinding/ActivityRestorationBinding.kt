/*
 * Binds the activity_restoration layout's views, including a nested watch-ads block, to typed
 * properties. inflate builds the tree with no parent and resolves each child with requireViewById,
 * which throws when an id is absent, so a mismatched layout fails at inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ixvelio.app.remove.R

class LayoutWatchAdsToProcessBinding(val root: View, val counter: TextView, val diamond: ImageView, val saveCountLayout: View)

class ActivityRestorationBinding(
    val root: View,
    val blockView: View,
    val tvError: TextView,
    val btnRetry: Button,
    val buttonImage: Button,
    val buttonVideo: Button,
    val layoutWatchAdsToProcess: LayoutWatchAdsToProcessBinding
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityRestorationBinding {
            val root = inflater.inflate(R.layout.activity_restoration, null, false)
            // The block's counter, diamond and saveCountLayout are searched only under this view,
            // so they resolve to the block's own children.
            val ads = root.requireViewById<View>(R.id.layoutWatchAdsToProcess)
            return ActivityRestorationBinding(
                root, root.requireViewById(R.id.blockView), root.requireViewById(R.id.tvError),
                root.requireViewById(R.id.btnRetry), root.requireViewById(R.id.buttonImage), root.requireViewById(R.id.buttonVideo),
                LayoutWatchAdsToProcessBinding(ads, ads.requireViewById(R.id.counter), ads.requireViewById(R.id.diamond), ads.requireViewById(R.id.saveCountLayout))
            )
        }
    }
}
