/*
 * Two small bindings that inflate an editor menu layout into a given parent and then look up its
 * views there by id. Unlike generated bindings, the parent itself becomes root, so root also holds
 * anything the parent already contained.
 */
package up

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

class EditorBottomNavigationCropBinding(val root: ViewGroup, val icCropClose: TextView, val tvCropApply: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): EditorBottomNavigationCropBinding {
            // Passing a parent attaches the inflated layout to it, and requireViewById throws if
            // an id is missing.
            inflater.inflate(R.layout.editor_bottom_navigation_crop, parent)
            // The binding's root is parent, not the inflated layout.
            return EditorBottomNavigationCropBinding(parent, parent.requireViewById(R.id.icCropClose), parent.requireViewById(R.id.tvCropApply))
        }
    }
}

class ViewEditorStickersMenuBinding(val root: ViewGroup, val rvTab: EpoxyRecyclerView, val stickerViewpager: ViewPager2) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewEditorStickersMenuBinding {
            inflater.inflate(R.layout.view_editor_stickers_menu, parent)
            return ViewEditorStickersMenuBinding(parent, parent.requireViewById(R.id.rvTab), parent.requireViewById(R.id.stickerViewpager))
        }
    }
}
