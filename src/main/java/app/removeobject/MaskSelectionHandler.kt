/*
 * Provides function-object callbacks for mask and brush interactions in the editor activity. The
 * single-mask handlers log a select or deselect analytics event with the session id and numeric
 * mask id. They then update the other view and refresh a remove button. The list handler updates
 * the paint view without logging. The brush slider handler resizes a preview square while sliding
 * and hides it on release.
 */
package app.removeobject

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

internal class MaskSelectionHandler(val activity: RemoveObjectActivity) : (String, Boolean) -> Unit {
    override fun invoke(id: String, isSelect: Boolean) {
        if (isSelect) {
            val bundle = Bundle().apply {
                putString("session_id", activity.currentSessionId)
                // toInt() throws on a non-numeric id, so ids must be integer strings; for example,
                // "12" is logged as 12.
                putInt("mask_id", id.toInt())
            }
            Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT", bundle)
        } else {
            val bundle = Bundle().apply {
                putString("session_id", activity.currentSessionId)
                putInt("mask_id", id.toInt())
            }
            Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT", bundle)
        }
        // Selecting and deselecting both toggle the mask on the drawing view
        activity.binding.paintView.toggleMask(id)
        activity.updateQuickRemoveBtn()
    }
}

internal class MaskListSelectionHandler(val activity: RemoveObjectActivity) : (List<String>, Boolean) -> Unit {
    override fun invoke(ids: List<String>, isSelect: Boolean) {
        // One call applies isSelect to every id, and the manual remove button is refreshed instead
        // of the quick one.
        activity.binding.paintView.selectMasks(ids, isSelect)
        activity.updateManualRemoveBtn()
    }
}

internal class MaskLayerSelectionHandler(val activity: RemoveObjectActivity) : (String, Boolean) -> Unit {
    override fun invoke(id: String, isSelect: Boolean) {
        if (isSelect) {
            val bundle = Bundle().apply {
                putString("session_id", activity.currentSessionId)
                putInt("mask_id", id.toInt())
            }
            Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT_MASK", bundle)
        } else {
            val bundle = Bundle().apply {
                putString("session_id", activity.currentSessionId)
                putInt("mask_id", id.toInt())
            }
            Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT_MASK", bundle)
        }
        // Mirrors the change into the object list, refreshes the quick button, and only then
        // notifies the view model.
        activity.binding.objectListView.setMasksSelected(setOf(id), isSelect)
        activity.updateQuickRemoveBtn()
        activity.viewModel.onSelectionChanged()
    }
}

internal class BrushSizeSliderHandler(val activity: RemoveObjectActivity) : (Boolean, Int) -> Unit {
    override fun invoke(isSliding: Boolean, size: Int) {
        if (isSliding) {
            activity.binding.brushSizePreview.visibility = View.VISIBLE
            val layoutParams = activity.binding.brushSizePreview.layoutParams
            // Width and height both equal size, so a size of 40 gives a 40 by 40 preview.
            // Reassigning layoutParams applies the change.
            layoutParams.width = size
            layoutParams.height = size
            activity.binding.brushSizePreview.layoutParams = layoutParams
            activity.binding.brushSizePreview.invalidate()
            activity.binding.paintView.setBrushSize(size)
            val bundle = Bundle().apply {
                putString("session_id", activity.currentSessionId)
            }
            // This event is logged on each sliding callback, not once per drag.
            Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_BRUSH_CLICK_SLIDER", bundle)
        } else {
            // Release only hides the preview; the brush size set while sliding stays in effect.
            activity.binding.brushSizePreview.visibility = View.GONE
        }
    }
}
