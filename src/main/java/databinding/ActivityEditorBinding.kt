/*
 * A view binding for the editor layout: each view is looked up by id at construction, and
 * requireViewById throws when an id is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.FilterSlider
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import widget.SaveButton

/**
 * Holds the toolbar's views; ActivityEditorBinding fills it.
 */
class EditorToolbarBinding(val root: View, val ivBack: View, val btnUndo: View, val saveButton: SaveButton)

class ActivityEditorBinding(val root: View) {
    /**
     * The toolbar's views are searched from root, not inside the toolbar, so their ids are found
     * anywhere in the layout.
     */
    val toolbar = EditorToolbarBinding(root.requireViewById(R.id.toolbar), root.requireViewById(R.id.ivBack), root.requireViewById(R.id.btnToolbarUndo), root.requireViewById(R.id.saveButton))
    val snapPhotoEditorView: SnapPhotoEditorView = root.requireViewById(R.id.snapPhotoEditorView)
    val imgOriginal: android.widget.ImageView = root.requireViewById(R.id.imgOriginal)
    val viewSliderBlur: View = root.requireViewById(R.id.viewSliderBlur)
    val sliderFilter: FilterSlider = root.requireViewById(R.id.sliderFilter)
    /**
     * This is a different view from the toolbar's btnToolbarUndo.
     */
    val btnUndo: View = root.requireViewById(R.id.btnUndo)
    val btnRedo: View = root.requireViewById(R.id.btnRedo)
    val btnCompare: View = root.requireViewById(R.id.btnCompare)
    val editorToolHeader: EditorCropBottomNavigationView = root.requireViewById(R.id.editorToolHeader)
    val editorToolMenu: EditorToolMenuView = root.requireViewById(R.id.editorToolMenu)
    val mainNavigation: EditorMainBottomNavigationView = root.requireViewById(R.id.mainNavigation)

    companion object {
        // With a null parent the root has no parent to build layout params from, so its layout_
        // attributes wait until it is added to one.
        fun inflate(inflater: LayoutInflater) = ActivityEditorBinding(inflater.inflate(R.layout.activity_editor, null, false))
    }
}
