/*
 * Fills a horizontal row with the items of one background category and writes the user's pick into
 * the fragment's view model state. setBackgroundType rebuilds the row only when the category
 * changes. Each item's tag holds its id, a colour hex or an image url, and setSelectedItemId
 * matches on that tag to mark the selection. A tap stores the current category with the item's id
 * as selectedBackground and then calls refresh on the view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import coil.load
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.update

/**
 * The items of the picked category in a row: colours, ending with one to type a custom colour, or
 * background images. A tap selects the item as the background.
 */
class BackgroundSelectionController(private val items: LinearLayout, private val fragment: EditBackgroundFragment) {
    private var category: BackgroundCategory? = null

    fun setBackgroundType(category: BackgroundCategory) {
        // Categories are data classes, so a category with the same contents counts as unchanged
        // and keeps the row and its selection marks.
        if (category == this.category) return
        this.category = category
        items.removeAllViews()
        when (category) {
            is ColorCategory -> {
                // Each hex is parsed as given, so the list must hold strings that Color.parseColor
                // accepts, such as "#FF8800"; one that does not parse throws here.
                category.colors.forEach { hex -> add(hex) { it.setImageDrawable(ColorDrawable(Color.parseColor(hex))) } }
                // The plus item gets no tag, so a null id is the only one that marks it selected,
                // and it always stays fully opaque.
                items.addView(TextView(items.context).apply {
                    text = "+"
                    textSize = 24f
                    setOnClickListener { askCustomColor() }
                }, size(), size())
            }
            is ImageCategory -> category.backgrounds.forEach { background ->
                add(background.url ?: return@forEach) { it.load(background.thumbnailUrl) }
            }
        }
    }

    fun setSelectedItemId(id: String?) {
        // Example: with id "#FF8800" the matching item is selected at alpha 1, the other tagged
        // items dim to 0.6, and the untagged plus item stays at 1.
        for (i in 0 until items.childCount) items.getChildAt(i).let { it.isSelected = it.tag == id; it.alpha = if (it.isSelected || it.tag == null) 1f else 0.6f }
    }

    private fun add(id: String, show: (ImageView) -> Unit) {
        items.addView(ImageView(items.context).apply {
            tag = id
            contentDescription = id
            show(this)
            setOnClickListener {
                // The category is read at tap time, not when the item was added; since the row is
                // rebuilt on every category change, the two match.
                val picked = category ?: return@setOnClickListener
                fragment.viewModel.uiState.update { it.copy(selectedBackground = picked to id) }
                fragment.viewModel.refresh()
            }
        }, size(), size())
    }

    /**
     * 48 dp in pixels, e.g. 144 px at a density of 3.
     */
    private fun size() = (48 * items.resources.displayMetrics.density).toInt()

    /** A hex colour typed without '#' goes to EditBackgroundCallback, which adds and selects it. */
    private fun askCustomColor() {
        val input = EditText(items.context).apply { hint = "FF8800" }
        AlertDialog.Builder(items.context)
            .setTitle(R.string.edit_background_custom_color)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val hex = input.text.toString().removePrefix("#")
                // The text is checked with a leading '#', but the callback receives it without
                // one; text that does not parse is dropped and the dialog just closes.
                if (runCatching { Color.parseColor("#$hex") }.isSuccess) EditBackgroundCallback(fragment, 0)(hex)
            }
            .show()
    }
}
