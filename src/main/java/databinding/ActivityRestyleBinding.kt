/*
 * Binds the activity_restyle layout's views to typed properties: the credits label, save button,
 * image, error text with retry, the styles list and the loading overlay. inflate builds the tree
 * with no parent and resolves each view with requireViewById, which throws on an absent id, so a
 * layout that drifts from this class fails at once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

class ActivityRestyleBinding(
    val root: View,
    val tvCredits: TextView,
    val btnSave: Button,
    val ivImage: ImageView,
    val tvError: TextView,
    val btnRetry: Button,
    val layoutStyles: EpoxyRecyclerView,
    val layoutLoading: View,
    val tvLoading: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityRestyleBinding {
            val root = inflater.inflate(R.layout.activity_restyle, null, false)
            return ActivityRestyleBinding(
                root, root.requireViewById(R.id.tvCredits), root.requireViewById(R.id.btnSave), root.requireViewById(R.id.ivImage),
                root.requireViewById(R.id.tvError), root.requireViewById(R.id.btnRetry), root.requireViewById(R.id.layoutStyles),
                root.requireViewById(R.id.layoutLoading), root.requireViewById(R.id.tvLoading)
            )
        }
    }
}
