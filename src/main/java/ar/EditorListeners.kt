/*
 * Click and callback objects for the background-removal editor fragment; each picks its behaviour
 * by a kind fixed at construction. Undo and redo use up the brush view's own stroke stacks before
 * stepping through the view model's History of whole results.
 */
package ar

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import android.net.Uri
import base.BaseActivity
import java.io.File

/** The editor's buttons: 0 edit background, 1 undo, 2 redo, 3 back, 4 refresh, else crop. */
class FragmentClickListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        val brushView = binding.vSnapPad.holder.brushView
        val history = mainViewModel.history
        val preview = mainViewModel.previewImageStateFlow
        when (kind) {
            // Saves the brush result to a PNG and hands its path to the activity; any other
            // activity type makes the cast throw.
            0 -> brushView.result?.let { (activity as RemoveBackgroundActivity).openEditBackground(mainViewModel.saveResult(it)) }
            // The current preview goes onto redo before the older result is restored, so redo can
            // step forward again; kind 2 mirrors this.
            1 -> if (brushView.undoStack.isNotEmpty()) brushView.undo() else if (history.undo.isNotEmpty()) {
                preview.value?.let { history.redo.push(it) }
                preview.value = history.undo.pop()
            }
            2 -> if (brushView.redoStack.isNotEmpty()) brushView.redo() else if (history.redo.isNotEmpty()) {
                preview.value?.let { history.undo.push(it) }
                preview.value = history.redo.pop()
            }
            3 -> handleBackPress()
            4 -> mainViewModel.refresh()
            else -> brushView.result?.let { result -> crop(result, preview.value?.original ?: return@let) }
        }
        updateUndoRedoButtons()
    }

    /** Crops the image and the result to the subject's bounds. */
    private fun crop(result: Bitmap, original: Bitmap) {
        val pixels = IntArray(result.width * result.height).also { result.getPixels(it, 0, result.width, 0, 0, result.width, result.height) }
        val bounds = Rect(result.width, result.height, 0, 0)
        // p ushr 24 is the alpha byte; index i is x = i % width, y = i / width, so at width 100, i
        // 250 is (50, 2).
        pixels.forEachIndexed { i, p -> if (p ushr 24 != 0) bounds.union(i % result.width, i / result.width) }
        // With no pixel of non-zero alpha the inverted rect stays empty and the crop stops.
        if (bounds.isEmpty) return
        // Rect's right and bottom are exclusive: opaque columns 3 to 7 give right 7, raised to 8,
        // a width of 5.
        bounds.right++
        bounds.bottom++
        val crop = { b: Bitmap -> Bitmap.createBitmap(b, bounds.left, bounds.top, bounds.width(), bounds.height()).copy(Bitmap.Config.ARGB_8888, true) }
        // Going through replaceResult puts the uncropped preview on History, so undo can restore
        // it.
        fragment.mainViewModel.replaceResult(PreviewImage(crop(original), crop(result)))
    }
}

/** 0: leaving is confirmed; else save the result as a PNG. */
class FragmentCallback(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        if (kind == 0) {
            // Finishes the activity, not only the fragment.
            requireActivity().finish()
        } else {
            val result = binding.vSnapPad.holder.brushView.result ?: return
            val path = mainViewModel.saveResult(result)
            mainViewModel.uiState.value = mainViewModel.uiState.value.copy(imageUri = Uri.fromFile(File(path)))
            (activity as? BaseActivity)?.showSaveResult(path, null, null)
        }
    }
}

/** The pad's events: after a stroke, undo or redo the result is kept and the buttons follow. */
class VSnapPadListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        val result = binding.vSnapPad.holder.brushView.result
        val preview = mainViewModel.previewImageStateFlow.value
        // The original stays; the brush's result becomes the cut-out.
        if (result != null && preview != null) mainViewModel.previewImageStateFlow.value = PreviewImage(preview.original, result)
        updateUndoRedoButtons()
    }
}

/** The leave popup's cancel: nothing happens. */
class PopupStyle private constructor() : () -> Unit {
    override fun invoke() = Unit

    companion object {
        /**
         * JvmField exposes INSTANCE as a static field to Java; the private constructor keeps it
         * the only instance.
         */
        @JvmField
        val INSTANCE = PopupStyle()
    }
}
