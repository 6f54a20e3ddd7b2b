/*
 * Binds the background editor's views, from the editing canvas to the tabs, slider and save
 * button, to typed properties. bind takes a root that was already inflated and resolves each child
 * with requireViewById, which throws on an absent id, so it can only be called once that view
 * exists.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import widget.SaveButton

class FragmentEditBackgroundBinding(
    val root: View, val back: View, val editBackgroundView: EditBackgroundView, val tabLayout: TabLayout,
    val items: LinearLayout, val label: TextView, val slider: Slider, val saveButton: SaveButton
) {
    companion object {
        fun bind(root: View) = FragmentEditBackgroundBinding(
            root, root.requireViewById(R.id.back), root.requireViewById(R.id.editBackgroundView), root.requireViewById(R.id.tabLayout),
            root.requireViewById(R.id.items), root.requireViewById(R.id.label), root.requireViewById(R.id.slider), root.requireViewById(R.id.saveButton)
        )
    }
}
