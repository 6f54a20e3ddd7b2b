/*
 * Inflates the remove-background editor layout and gathers its sixteen views into one object,
 * failing as soon as an id is missing.
 */
package up

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.SnapPadView
import widget.SaveButton

class FragmentRemoveBackgroundMainEditorBinding(
    val root: View, val back: View, val btnRefresh: View, val btnCrop: View, val undo: View, val redo: View,
    val editBackground: View, val preview: View, val brushSize: View, val blockView: View, val btnRetry: View,
    val save: SaveButton, val vSnapPad: SnapPadView, val minimap: ImageView, val tabLayout: TabLayout, val slider: Slider
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentRemoveBackgroundMainEditorBinding {
            // When attach is true, inflate returns container rather than the layout, so root and
            // every lookup then cover the whole container.
            val root = inflater.inflate(R.layout.fragment_remove_background_main_editor, container, attach)
            // v infers each view's type from the matching constructor parameter, so a view of the
            // wrong class throws ClassCastException while the binding is built.
            fun <T : View> v(id: Int) = root.requireViewById<T>(id)
            // The arguments follow the constructor's order; swapping two ids whose views share a
            // type would still compile but bind the wrong views.
            return FragmentRemoveBackgroundMainEditorBinding(
                root, v(R.id.back), v(R.id.btnRefresh), v(R.id.btnCrop), v(R.id.undo), v(R.id.redo), v(R.id.editBackground),
                v(R.id.preview), v(R.id.brushSize), v(R.id.blockView), v(R.id.btnRetry), v(R.id.save), v(R.id.vSnapPad),
                v(R.id.minimap), v(R.id.tabLayout), v(R.id.slider)
            )
        }
    }
}
