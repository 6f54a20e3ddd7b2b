/*
 * Wires the removal screen. The view model supplies the image and masks, PaintView and
 * ObjectListView show and change the selection, and erase and undo go back to the view model.
 * PaintView's selected set leads: its onChange copies it into the view model and the list's
 * highlight, then refreshes both remove buttons. Done hands the before and after images to the
 * result state and lays the result fragment over the content.
 */
package ixvelio.app.remove.screen.editor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.belrotro.OnboardingUiState
import app.belrotro.ToResultArgs
import androidx.navigation.NavDirections
import app.removeobject.BrushSizeSliderHandler
import app.removeobject.MaskLayerSelectionHandler
import app.removeobject.MaskListSelectionHandler
import app.removeobject.MaskSelectionHandler
import app.removeobject.RemoveObjectViewModel
import app.share.ErrorPopupHost
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityRemoveObjectBinding
import ixvelio.app.remove.screen.editor.onboarding.SuperBelroTroFragment
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Object removal: finds the objects of the picked image, erases the selected or brushed ones. */
class RemoveObjectActivity : AppCompatActivity() {
    lateinit var binding: ActivityRemoveObjectBinding
    val viewModel: RemoveObjectViewModel by viewModel()
    /**
     * Scoped to this activity, so the result fragment's activityViewModel gets this same instance
     * with the images done passes in.
     */
    private val result: OnboardingUiState by viewModel()
    val currentSessionId: String? get() = viewModel.sessionId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveObjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The image comes from the intent's data or, for a share, from its EXTRA_STREAM.
        val uri = intent.data ?: IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        // Opened without an image, the screen takes up the last session's image.
        if (savedInstanceState == null) {
            // Skipped after recreation, so the view model's loaded state is not opened again.
            if (uri != null) viewModel.open(uri.toString()) else lifecycleScope.launch { viewModel.open(viewModel._pastInitialUri.first()) }
        }
        val paintView = binding.paintView
        paintView.onMaskTap = MaskLayerSelectionHandler(this)
        // Clears every list highlight, then marks the selected ones, because the list's selection
        // is only set through these calls.
        paintView.onChange = {
            viewModel.selectedIds.value = paintView.selected.toSet()
            viewModel.onSelectionChanged()
            binding.objectListView.setMasksSelected(paintView.masks.keys, false)
            binding.objectListView.setMasksSelected(paintView.selected, true)
            updateQuickRemoveBtn()
            updateManualRemoveBtn()
        }
        binding.objectListView.onItemClick = MaskSelectionHandler(this)
        val selectAll = MaskListSelectionHandler(this)
        // Selects all while any mask is unselected, otherwise deselects all.
        binding.btnSelectAll.setOnClickListener { selectAll(paintView.masks.keys.toList(), paintView.selected.size < paintView.masks.size) }
        val slider = BrushSizeSliderHandler(this)
        binding.brushSizeSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress 0 is sent as 1 while the slider moves.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = slider(true, maxOf(progress, 1))
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = slider(false, seekBar.progress)
        })
        // Quick remove erases the selected masks with no brush line; manual remove below also
        // passes the painted brush.
        binding.btnQuickRemove.setOnClickListener {
            viewModel.lineInfo = null
            viewModel.erase(paintView.selected.toList())
        }
        binding.btnManualRemove.setOnClickListener {
            viewModel.lineInfo = paintView.brush
            viewModel.erase(paintView.selected.toList())
        }
        binding.btnUndo.setOnClickListener { viewModel.undo() }
        binding.btnClose.setOnClickListener { finish() }
        binding.btnSetting.setOnClickListener { startActivity(Intent(this, EditorSettingActivity::class.java)) }
        binding.btnDone.setOnClickListener {
            // Before is the original image, after is the current edited bitmap.
            result.show(viewModel.loadBitmapFromPrompt(viewModel.originalImageUri()), viewModel.selectedBitmap.value)
            // The result arguments carry the number of history entries.
            val args = (ToResultArgs(viewModel.history.entries.size) as NavDirections).arguments
            val fragment = SuperBelroTroFragment().apply { arguments = args }
            // Replacing android.R.id.content lays the fragment over the whole editor inside the
            // same activity.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
        lifecycleScope.launch { viewModel.selectedBitmap.collect { paintView.image = it } }
        lifecycleScope.launch {
            viewModel.masks.collect {
                // New masks reset both views' selections, so the buttons are refreshed here too.
                paintView.masks = it
                binding.objectListView.setMasks(it)
                updateQuickRemoveBtn()
                updateManualRemoveBtn()
            }
        }
        lifecycleScope.launch {
            viewModel.error.collect { code ->
                if (code != null) {
                    ErrorPopupHost(this@RemoveObjectActivity, null, getString(R.string.remove_object_error, code), getString(R.string.common_ok)) {}.show()
                    // Clears the error once shown so it is not shown again.
                    viewModel.error.value = null
                }
            }
        }
    }

    fun updateQuickRemoveBtn() {
        // Quick remove needs at least one selected mask.
        binding.btnQuickRemove.isEnabled = binding.paintView.selected.isNotEmpty()
    }

    fun updateManualRemoveBtn() {
        // Manual remove is enabled by a brush stroke alone or by a selection.
        binding.btnManualRemove.isEnabled = binding.paintView.brush != null || binding.paintView.selected.isNotEmpty()
    }
}
