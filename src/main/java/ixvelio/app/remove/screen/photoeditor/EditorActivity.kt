/*
 * Hosts a photo editing screen that loads one image from the launching intent, or from a default
 * file, and lets the user preview filters, adjustments, crops, stickers and text on it. Each menu
 * reports its choices back through the listener interfaces, which push GPU filters, crop options
 * or layer views into SnapPhotoEditorView. Applying a tool captures that view to a file and hands
 * the URI to EditorViewModel, which adds it to the undo history. The view model's flows drive the
 * rest: tool changes reopen menus through showTool, state changes reload the source bitmap and
 * refresh the undo, redo and save buttons, and reset events clear every menu. Unsaved work is
 * detected by comparing the history's current state with savedStates, which onCreate seeds with
 * the first state.
 */
package ixvelio.app.remove.screen.photoeditor

import ads.InterstitialAdManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.crop.CropOption
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.EditorActionListener
import databinding.ActivityEditorBinding
import editor.EditorViewModel
import editor.ToolResult
import editor.defaultFilterTab
import editor.originalFilterItem
import graphic.GraphicListener
import imagefilter.FilterType
import java.io.File
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import premiumui.ScreenMode
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustListener
import ixvelio.app.remove.screen.photoeditor.crop.CoverCropOption
import ixvelio.app.remove.screen.photoeditor.crop.CropListener
import ixvelio.app.remove.screen.photoeditor.crop.FlipCropOption
import ixvelio.app.remove.screen.photoeditor.crop.FreeCropOption
import ixvelio.app.remove.screen.photoeditor.crop.OriginalCropOption
import ixvelio.app.remove.screen.photoeditor.crop.PortraitCropOption
import ixvelio.app.remove.screen.photoeditor.crop.RatioCropOption
import ixvelio.app.remove.screen.photoeditor.crop.RotateCropOption
import ixvelio.app.remove.screen.photoeditor.crop.StoryCropOption
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterListener
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenu
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.navigation.NavigationListener
import ixvelio.app.remove.screen.photoeditor.stickers.StickerListener
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import text.TextListener
import timber.log.Timber
import tools.isEditTool
import tools.isGraphicTool
import util.collectIn
import widget.SaveButtonState

/**
 * Implements every menu's listener itself, so onCreate registers this one activity with each menu
 * and with the navigation bar; the callbacks at the end of the class are those entry points.
 */
class EditorActivity : BaseActivity(),
    AdjustListener,
    FilterListener,
    CropListener,
    StickerListener,
    TextListener,
    GraphicListener,
    EditorActionListener,
    NavigationListener {

    var editorState: EditorState? = null
    /**
     * Cancelled in onDestroy when non-null; this class never assigns it itself.
     */
    var job: Job? = null

    /**
     * Holds the image history, current tool, saved states and source bitmap; every getViewModel()
     * call returns this same instance.
     */
    private val editorViewModel: EditorViewModel by viewModel()
    /**
     * Owns the selected filter, its slider value and the slider's visibility; onCreate collects
     * its flows into the photo view and the slider.
     */
    private val filterViewModel: FilterViewModel by viewModel()
    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread;
     * onCreate reaches it first through setContentView.
     */
    val binding: ActivityEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditorBinding.inflate(layoutInflater)
    }
    /**
     * Shown before a save; the save itself runs only from its completion callback.
     */
    private val adManager: InterstitialAdManager by inject()
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. Whatever the premium screen returns, the save button is
     * recomputed so its LIMIT state matches isLimitReached on return.
     */
    private val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateSaveButton()
    }

    // Saves the image of the current tool; null when the tool has nothing to apply.
    suspend fun exportImage(): Uri? {
        // The current tool decides whether there is anything to export; each early null means
        // nothing is captured and nothing is added to history.
        val tool = getViewModel().getCurrentTool()
        when (tool) {
            EditorTool.FILTER -> {
                // No selected filter in the filter menu means the preview matches the current
                // image.
                if (getEditorToolMenu().menuFilter.filter == null) {
                    return null
                }
            }
            EditorTool.ADJUST -> {
                // An adjust list that is null or empty means no adjustment was made.
                if (getEditorToolMenu().menuAdjust.adjust.isNullOrEmpty()) {
                    return null
                }
            }
            EditorTool.CROP, EditorTool.STICKERS, EditorTool.TEXT -> {
                val view = getSnapPhotoEditorView()
                // Edit tools always go on to capture. Any of these three that is not an edit tool
                // is exported only if it is a graphic tool and the graphic manager holds at least
                // one graphic, so a graphic tool with nothing placed returns null.
                if (!tool.isEditTool()) {
                    if (!tool.isGraphicTool()) {
                        return null
                    }
                    if (!view.graphicManager.hasGraphics()) {
                        return null
                    }
                }
            }
            // With no tool open, the current view is still captured and saved.
            null -> {}
        }
        // A null capture and a failed save (null path) both end in a null result.
        val bitmap = captureBitmap()
        if (bitmap != null) {
            val viewModel = getViewModel()
            val path = viewModel.fileHelper.saveBitmap(bitmap)
            if (path != null) {
                // The saved path becomes a file URI, the same form onCreate builds for the default
                // image.
                return Uri.fromFile(File(path))
            }
        }
        return null
    }

    fun captureBitmap(): Bitmap? {
        // Timber's tag() applies only to the very next log call, so it must stay directly before
        // d().
        val logger = Timber.Forest
        logger.tag("LogService")
        logger.d("EditorActivity - capture() is called")
        val view = getSnapPhotoEditorView()
        val tool = getViewModel().getCurrentTool()
        // The !! makes a missing source bitmap throw, so capture may only run after the view model
        // has loaded one.
        val bitmap = getViewModel().sourceBitmap!!
        // The current tool is passed along with the bitmap; the rendering itself is done by
        // SnapPhotoEditorView.
        return view.capture(tool, bitmap)
    }

    fun getEditorToolMenu(): EditorToolMenuView = binding.editorToolMenu

    fun getSnapPhotoEditorView(): SnapPhotoEditorView = binding.snapPhotoEditorView

    /**
     * Overrides BaseActivity's accessor with the editor's own view model; every method here
     * reaches it through this call.
     */
    override fun getViewModel(): EditorViewModel = editorViewModel

    /**
     * Combines the adjustments into one GPU filter group in list order, skipping items whose
     * adjuster or filter is null; an empty list clears the filter. A non-empty list with no usable
     * filter still sets an empty group rather than null.
     */
    fun applyAdjustments(items: List<AdjustItem>) {
        if (items.isNotEmpty()) {
            val view = getSnapPhotoEditorView()
            val filters = ArrayList<GPUImageFilter>()
            for (item in items) {
                val filter = item.adjuster?.filter
                if (filter != null) {
                    filters.add(filter)
                }
            }
            // The same setFilter is also called from filterViewModel's flow in onCreate, so
            // adjustments and filters both reach the view through this one call.
            view.setFilter(GPUImageFilterGroup(filters))
        } else {
            getSnapPhotoEditorView().setFilter(null)
        }
    }

    /**
     * Run on each resetEvent emission: returns the preview and the crop, filter and adjust menus
     * to their starting state so nothing previewed carries over.
     */
    fun resetEditor() {
        val view = getSnapPhotoEditorView()
        view.setFilter(null)
        // Removing the container's children drops every view placed in the graphic container so
        // far.
        view.graphicManager.getGraphicContainer().removeAllViews()
        val menuBinding = binding.editorToolMenu.binding
        menuBinding.menuCrop.reset()
        val menuFilter = menuBinding.menuFilter
        menuFilter.selectFilter(null)
        // Each filter item gets its defaultValue back, so a reopened filter starts from its preset
        // instead of its last value.
        for (item in menuFilter.getAllFilters()) {
            item.updateValue(item.defaultValue)
        }
        menuBinding.menuAdjust.reset()
    }

    /**
     * Runs in lifecycleScope, so an export still running when the activity is destroyed is
     * cancelled and adds nothing. saved is passed on to applyEditedImage; only onSaveClick passes
     * true.
     */
    fun applyTool(saved: Boolean = false) {
        lifecycleScope.launch {
            val uri = exportImage()
            // A null URI means the tool had nothing to apply, so history is left unchanged.
            if (uri != null) {
                getViewModel().applyEditedImage(uri, saved)
            }
        }
    }

    /**
     * Records a tool result as a new state built from the current tool and current image URI,
     * passing false where onCreate passes true for the first state, then refreshes undo, redo and
     * save.
     */
    fun applyToolResult(result: ToolResult?) {
        val viewModel = getViewModel()
        val tool = viewModel.getCurrentTool()
        val uri = viewModel.getCurrentImageUri()
        val state = EditorState(tool, uri, result)
        getViewModel().addState(state, false)
        updateToolButtons()
    }

    /**
     * Goes through premiumLauncher so the return refreshes the save button. screen_mode is sent as
     * the enum ordinal, so the receiving screen must read it with the same ScreenMode order.
     */
    override fun openPremium() {
        val screenMode = ScreenMode.NORMAL
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", "select_editor_popup")
        intent.putExtra("screen_mode", screenMode.ordinal)
        premiumLauncher.launch(intent)
    }

    fun setOriginalVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden original takes no layout space.
        binding.imgOriginal.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onSaveClick() {
        // The save starts only once the ad manager calls back, so the ad step always comes first.
        val onAdClosed = { applyTool(saved = true) }
        adManager.show(this) { onAdClosed() }
    }

    fun setSliderVisible(visible: Boolean) {
        // sliderFilter and viewSliderBlur are always shown and hidden together.
        binding.sliderFilter.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewSliderBlur.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * LIMIT takes precedence; otherwise the button is enabled only when the current history state
     * is missing from savedStates. Right after onCreate the first state is in savedStates, so
     * without a limit the button starts DISABLE until a tool is applied.
     */
    fun updateSaveButton() {
        val viewModel = getViewModel()
        val hasChanges = !viewModel.savedStates.contains(viewModel.history.current())
        val state = if (getViewModel().isLimitReached("editor")) {
            SaveButtonState.LIMIT
        } else if (hasChanges) {
            SaveButtonState.ENABLE
        } else {
            SaveButtonState.DISABLE
        }
        binding.toolbar.saveButton.setState(state)
    }

    /**
     * Called after every state change. The bottom and toolbar undo buttons are computed the same
     * way.
     */
    fun updateToolButtons() {
        updateSaveButton()
        val btnUndo = binding.btnUndo
        val viewModel = getViewModel()
        // The last past entry is dropped before asking canRestore, e.g. past [a, b, c] is checked
        // as [a, b]; an empty list stays empty.
        val undoStates = viewModel.history.past.toMutableList()
        if (undoStates.isNotEmpty()) {
            undoStates.removeAt(undoStates.lastIndex)
        }
        btnUndo.isEnabled = viewModel.canRestore(undoStates)
        val btnRedo = binding.btnRedo
        val redoViewModel = getViewModel()
        // Redo checks the future list as it is, with nothing removed.
        btnRedo.isEnabled = redoViewModel.canRestore(redoViewModel.history.future)
        val toolbarUndo = binding.toolbar.btnUndo
        val toolbarViewModel = getViewModel()
        val toolbarUndoStates = toolbarViewModel.history.past.toMutableList()
        if (toolbarUndoStates.isNotEmpty()) {
            toolbarUndoStates.removeAt(toolbarUndoStates.lastIndex)
        }
        toolbarUndo.isEnabled = toolbarViewModel.canRestore(toolbarUndoStates)
    }

    /**
     * An open edit tool is closed instead of leaving the screen; otherwise unsaved work asks for
     * confirmation first.
     */
    override fun onBackPressed() {
        if (getViewModel().getCurrentTool().isEditTool()) {
            getViewModel().selectTool(null)
        } else {
            val viewModel = getViewModel()
            // Unsaved means the current state was never added to savedStates.
            if (!viewModel.savedStates.contains(viewModel.history.current())) {
                val message = getString(R.string.popup_back_body)
                // finish() runs only from the confirm lambda; the empty second lambda means
                // declining does nothing here.
                showConfirmDialog(null, message, null, { finish() }, {})
                // The back event is logged when the dialog appears, before the user answers it.
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_BACK", Bundle())
            } else {
                finish()
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_BACK", Bundle())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("LOCAL_EDITOR_LAUNCH", Bundle())
        val viewModel = getViewModel()
        // An intent without data falls back to the file helper's default image path, so
        // originImageUri is always set before the first state is built.
        var data = intent.data
        if (data == null) {
            val path = viewModel.fileHelper.getDefaultImagePath()
            data = Uri.fromFile(File(path))
        }
        viewModel.originImageUri = data!!
        // The first state pairs the view model's current tool with the origin image.
        val state = EditorState(viewModel.getCurrentTool(), viewModel.originImageUri)

        // A CROP tool goes through addCropState; every other tool, including null, goes through
        // addState.
        if (state.tool != EditorTool.CROP) {
            viewModel.addState(state, true)
        } else {
            viewModel.addCropState(state, true)
        }

        // Marking the first state as saved makes a freshly opened image count as unchanged, which
        // keeps Save disabled and lets back leave without a dialog.
        val currentState = viewModel.history.current()
        if (currentState != null) {
            viewModel.savedStates.add(currentState)
        }

        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.btnUndo.setOnClickListener {
            getViewModel().undo()
        }
        binding.toolbar.saveButton.setOnClick {
            onSaveClick()
        }

        getSnapPhotoEditorView().setGraphicListener(this)
        // Returning true consumes ACTION_DOWN, which Android requires for the later UP and CANCEL
        // events to reach this listener; the original shows only while the button is held.
        binding.btnCompare.setOnTouchListener { _, touch ->
            when (touch.action) {
                MotionEvent.ACTION_DOWN -> { setOriginalVisible(true) }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { setOriginalVisible(false) }
            }
            return@setOnTouchListener true
        }
        // Does the same as the toolbar undo; both are enabled or disabled by updateToolButtons.
        binding.btnUndo.setOnClickListener {
            getViewModel().undo()
        }
        binding.btnRedo.setOnClickListener {
            getViewModel().redo()
        }
        // The compare overlay always shows the origin image, not the current edit.
        binding.imgOriginal.setImageURI(getViewModel().originImageUri)
        val mainNavigation = binding.mainNavigation
        mainNavigation.setItemSpacingDp(16)
        // Only these five tools are offered in the navigation bar; a tap arrives at
        // onToolSelected.
        mainNavigation.setTools(
            listOf(
                EditorTool.FILTER,
                EditorTool.CROP,
                EditorTool.ADJUST,
                EditorTool.STICKERS,
                EditorTool.TEXT
            )
        )
        mainNavigation.listener = this
        // Closing goes through selectTool(null), so the menu is hidden by the toolState flow
        // calling showTool(null), which also clears the previewed filter and crop option.
        binding.editorToolHeader.setOnCloseClickListener {
            getViewModel().selectTool(null)
        }
        binding.editorToolHeader.setOnApplyClickListener {
            // Applying exports and records the current tool without marking it saved.
            applyTool()
        }
        // Each menu reports back to this activity through the listener callbacks at the end of the
        // class.
        binding.editorToolMenu.menuCrop.setCropListener(this)
        binding.editorToolMenu.menuFilter.setFilterListener(this)
        binding.editorToolMenu.menuAdjust.setAdjustListener(this)
        binding.editorToolMenu.menuSticker.setStickerListener(this)
        binding.editorToolMenu.menuText.setTextListener(this)
        // Each RatioCropOption receives its label's pair as two numbers, e.g. 16:9 as 16, 9 and
        // 9:16 as 9, 16.
        binding.editorToolMenu.menuCrop.setCropOptions(
            listOf(
                FreeCropOption,
                OriginalCropOption,
                RotateCropOption,
                FlipCropOption,
                RatioCropOption(R.drawable.ic_ratio_1_1, 1, 1, "1:1"),
                RatioCropOption(R.drawable.ic_ratio_2_3, 2, 3, "2:3"),
                RatioCropOption(R.drawable.ic_ratio_3_4, 3, 4, "3:4"),
                RatioCropOption(R.drawable.ic_ratio_16_9, 16, 9, "16:9"),
                RatioCropOption(R.drawable.ic_ratio_9_16, 9, 16, "9:16"),
                PortraitCropOption,
                StoryCropOption,
                CoverCropOption
            )
        )
        // Every tab after defaultFilterTab lists originalFilterItem first. Each FilterItem pairs a
        // name, a label resource, a FilterType and a float.
        binding.editorToolMenu.menuFilter.setFilterMenu(
            FilterMenu(
                listOf(
                    defaultFilterTab,
                    FilterTab(
                        R.string.editor_tool_filter_tab_trendy, listOf(
                            originalFilterItem,
                            FilterItem("Brightness",
                                R.string.editor_tool_filter_brightness,
                                FilterType.BRIGHTNESS, 60f),
                            FilterItem("Contrast",
                                R.string.editor_tool_filter_contrast,
                                FilterType.CONTRAST, 69f),
                            FilterItem("Saturation",
                                R.string.editor_tool_filter_saturation,
                                FilterType.SATURATION, 69f),
                            FilterItem("Vignette",
                                R.string.editor_tool_filter_vignette,
                                FilterType.VIGNETTE, 69f),
                            FilterItem("Haze",
                                R.string.editor_tool_filter_haze,
                                FilterType.HAZE, 69f),
                            FilterItem("Gamma",
                                R.string.editor_tool_filter_gamma,
                                FilterType.GAMMA, 69f),
                            FilterItem("Gray Scale",
                                R.string.editor_tool_filter_grayscale,
                                FilterType.GRAYSCALE, 69f),
                            FilterItem("Hue",
                                R.string.editor_tool_filter_hue,
                                FilterType.HUE, 69f),
                            FilterItem("Balance",
                                R.string.editor_tool_filter_white_balance,
                                FilterType.WHITE_BALANCE, 69f),
                            FilterItem("Pixelation",
                                R.string.editor_tool_filter_pixelation,
                                FilterType.PIXELATION, 20f),
                            FilterItem("Sharpen",
                                R.string.editor_tool_filter_sharpen,
                                FilterType.SHARPEN, 69f),
                            FilterItem("Highlight",
                                R.string.editor_tool_filter_highlight_shadow,
                                FilterType.HIGHLIGHT_SHADOW, 69f),
                            FilterItem("Zoom Blur",
                                R.string.editor_tool_filter_zoom_blue,
                                FilterType.ZOOM_BLUR, 69f),
                            FilterItem("Kuwahara",
                                R.string.editor_tool_filter_kuwahara,
                                FilterType.KUWAHARA, 69f),
                            FilterItem("Mono",
                                R.string.editor_tool_filter_monochrome,
                                FilterType.MONOCHROME, 69f),
                            FilterItem("Dilation",
                                R.string.editor_tool_filter_dilation,
                                FilterType.DILATION, 69f),
                            FilterItem("Dilation 2",
                                R.string.editor_tool_filter_rgb_dilation,
                                FilterType.RGB_DILATION, 69f),
                            FilterItem("Gaussian",
                                R.string.editor_tool_filter_gaussian,
                                FilterType.GAUSSIAN_BLUR, 69f),
                            FilterItem("Bulge",
                                R.string.editor_tool_filter_bulge_distortion,
                                FilterType.BULGE_DISTORTION, 69f),
                            FilterItem("Box Blur",
                                R.string.editor_tool_filter_box_blur,
                                FilterType.BOX_BLUR, 69f),
                            FilterItem("Balance 2",
                                R.string.editor_tool_filter_color_balance,
                                FilterType.COLOR_BALANCE, 69f),
                            FilterItem("Posterize",
                                R.string.editor_tool_filter_posterize,
                                FilterType.POSTERIZE, 69f),
                        ), "Trendy"
                    ),
                    FilterTab(
                        R.string.editor_tool_filter_tab_scenes, listOf(
                            originalFilterItem,
                            FilterItem("Solarize",
                                R.string.editor_tool_filter_solarize,
                                FilterType.SOLARIZE, 69f),
                            FilterItem("Toon",
                                R.string.editor_tool_filter_toon,
                                FilterType.TOON, 20f),
                            FilterItem("Smooth",
                                R.string.editor_tool_filter_smooth_toon,
                                FilterType.SMOOTH_TOON, 69f),
                            FilterItem("Sketch",
                                R.string.editor_tool_filter_sketch,
                                FilterType.SKETCH, 69f),
                            FilterItem("Emboss",
                                R.string.editor_tool_filter_emboss,
                                FilterType.EMBOSS, 69f),
                            FilterItem("Laplacian",
                                R.string.editor_tool_filter_laplacian,
                                FilterType.LAPLACIAN, 69f),
                            FilterItem("Lumniance",
                                R.string.editor_tool_filter_luminance,
                                FilterType.LUMINANCE_THRESHSOLD, 69f),
                            FilterItem("Sobel Edge",
                                R.string.editor_tool_filter_sobel,
                                FilterType.SOBEL_EDGE_DETECTION, 69f),
                            FilterItem("Group",
                                R.string.editor_tool_filter_group,
                                FilterType.FILTER_GROUP, 69f),
                        ), "Scenes"
                    ),
                    FilterTab(
                        R.string.editor_tool_filter_tab_classic, listOf(
                            originalFilterItem,
                            FilterItem("Exposure",
                                R.string.editor_tool_filter_exposure,
                                FilterType.EXPOSURE, 60f),
                            FilterItem("Luminance",
                                R.string.editor_tool_filter_luminance,
                                FilterType.LUMINANCE, 69f),
                            FilterItem("Transform",
                                R.string.editor_tool_filter_transform2D,
                                FilterType.TRANSFORM2D, 95f),
                            FilterItem("Swirl",
                                R.string.editor_tool_filter_swirl,
                                FilterType.SWIRL, 15f),
                            FilterItem("Bilateral",
                                R.string.editor_tool_filter_bilateral,
                                FilterType.BILATERAL_BLUR, 15f),
                            FilterItem("Invert",
                                R.string.editor_tool_filter_invert,
                                FilterType.INVERT, 69f),
                            FilterItem("Glass",
                                R.string.editor_tool_filter_glass_sphere,
                                FilterType.GLASS_SPHERE, 69f),
                            FilterItem("False Color",
                                R.string.editor_tool_filter_false_color,
                                FilterType.FALSE_COLOR, 69f),
                        ), "Classic"
                    ),
                    FilterTab(
                        R.string.editor_tool_filter_tab_retro, listOf(
                            originalFilterItem,
                            FilterItem("Cross Hatch",
                                R.string.editor_tool_filter_crosshatch,
                                FilterType.CROSSHATCH, 69f),
                            FilterItem("Cga Color",
                                R.string.editor_tool_filter_cga_color,
                                FilterType.CGA_COLORSPACE, 69f),
                            FilterItem("Sup",
                                R.string.editor_tool_filter_non_maximum_sup,
                                FilterType.NON_MAXIMUM_SUPPRESSION, 69f),
                            FilterItem("Sphere",
                                R.string.editor_tool_filter_sphere_ref,
                                FilterType.SPHERE_REFRACTION, 69f),
                            FilterItem("Weak Pixel",
                                R.string.editor_tool_filter_weak_pixel,
                                FilterType.WEAK_PIXEL_INCLUSION, 69f),
                            FilterItem("RGB",
                                R.string.editor_tool_filter_rgb,
                                FilterType.RGB, 69f),
                            FilterItem("Haft Ton",
                                R.string.editor_tool_filter_half_tone,
                                FilterType.HALFTONE, 69f),
                        ), "Retro"
                    ),
                )
            )
        )
        // Each adjustment starts from a GPUImage filter at its neutral setting (brightness 0,
        // contrast 1, white balance 5000 with tint 0, saturation 1, sharpness 0), so an untouched
        // adjustment leaves the image unchanged. Vignette alone gets an extra 100f argument.
        binding.editorToolMenu.menuAdjust.setAdjusts(
            listOf(
                AdjustItem(
                    "Brightness",
                    GPUImageBrightnessFilter(0f), R.string.editor_tool_adjustment_brightness,
                    R.drawable.ic_adjustment_brightness_32,
                ),
                AdjustItem(
                    "Contrast",
                    GPUImageContrastFilter(1f), R.string.editor_tool_adjustment_contrast,
                    R.drawable.ic_adjustment_contrast_32,
                ),
                AdjustItem(
                    "Warmth",
                    GPUImageWhiteBalanceFilter(5000f, 0f), R.string.editor_tool_adjustment_warmth,
                    R.drawable.ic_adjustment_warmth_32,
                ),
                AdjustItem(
                    "Saturation",
                    GPUImageSaturationFilter(1f), R.string.editor_tool_adjustment_saturation,
                    R.drawable.ic_adjustment_saturation_32,
                ),
                AdjustItem(
                    "Vignette",
                    GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 1f, 1f),
                    R.string.editor_tool_adjustment_vignette,
                    R.drawable.ic_adjustment_vignette_32, 100f
                ),
                AdjustItem(
                    "Sharpness",
                    GPUImageSharpenFilter(0f), R.string.editor_tool_adjustment_clarity,
                    R.drawable.ic_adjustment_clarity_32,
                ),
            )
        )
        // Every slider move streams to filterViewModel; releasing the slider calls
        // onValueChangeFinished separately.
        binding.sliderFilter.addOnValueChangeListener { value ->
            filterViewModel.onValueChanged(value)
        }
        binding.sliderFilter.addOnStopTrackingListener {
            filterViewModel.onValueChangeFinished()
        }
        // Filters selected or retuned in filterViewModel reach the photo view here, sharing
        // setFilter with applyAdjustments.
        filterViewModel.filter.collectIn(this) {
            getSnapPhotoEditorView().setFilter(it)
        }
        filterViewModel.sliderVisible.asStateFlow().collectIn(this) {
            setSliderVisible(it)
        }
        // The emitted state itself is unused: each emission reloads sourceBitmap and refreshes the
        // buttons, so sourceBitmap must be updated before the state is emitted. As a StateFlow it
        // also delivers its current value when collection starts.
        getViewModel().stateFlow.asStateFlow().collectIn(this) {
            getSnapPhotoEditorView().setImageBitmap(getViewModel().sourceBitmap)
            updateToolButtons()
        }
        // Tool changes come back through here: onToolSelected and the header's close button only
        // tell the view model, and showTool reacts to the result.
        getViewModel().toolState.collectIn(this) { showTool(it) }
        // As a StateFlow this also delivers its current value when collection starts, so
        // resetEditor runs once on start as well as on each later reset.
        getViewModel().resetEvent.asStateFlow().collectIn(this) {
            resetEditor()
        }
        // Null limit states are ignored and repeats of the same value are dropped, so the save
        // button is recomputed only when the limit actually changes.
        getViewModel().limitState.filterNotNull().distinctUntilChanged().collectIn(this) {
            updateSaveButton()
        }
    }

    /**
     * Shorthand used by the listener callbacks below.
     */
    val photoEditorView get() = getSnapPhotoEditorView()

    fun toolMenuView() = getEditorToolMenu()

    /** Opens the menu of [tool], or closes the open one on null, dropping what it previewed. */
    fun showTool(tool: EditorTool?) {
        getEditorToolMenu().setTool(tool)
        binding.mainNavigation.tool = tool
        // The header with close and apply shows only while a tool is open.
        binding.editorToolHeader.visibility = if (tool == null) View.GONE else View.VISIBLE
        when (tool) {
            null -> { filterViewModel.selectFilter(null); photoEditorView.setCropOption(null) }
            else -> ml.MultiCaseLambda(26, this, tool).invoke()
        }
    }

    /**
     * Only tells the view model; the menu then opens when toolState calls showTool.
     */
    override fun onToolSelected(tool: EditorTool) = getViewModel().selectTool(tool)

    /** The tool bar's tap (ActionHandlerLambda kind 9): opens [tool]'s menu in place of [current]'s. */
    fun switchTool(mainTool: Boolean, current: EditorTool?, tool: EditorTool) = onToolSelected(tool)

    override fun onFilterSelected(item: FilterItem) {
        filterViewModel.selectFilter(item)
        // The slider moves to the item's value truncated toward zero, e.g. 69.9f sets progress 69.
        binding.sliderFilter.progress = item.value.toInt()
    }

    override fun onAdjustChanged(items: List<AdjustItem>) = applyAdjustments(items)

    override fun onCropOptionSelected(option: CropOption) {
        // The crop option goes straight to the view; its id is also logged to analytics.
        photoEditorView.setCropOption(option)
        Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_CROP_OPTION", bundleOf("crop_option" to option.id))
    }

    override fun invoke(item: StickerItem) {
        // Each sticker becomes a new ImageView layer showing item.image, and its id is logged.
        photoEditorView.addLayer(ImageView(this).apply { setImageResource(item.image) })
        Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_STICKER_OPTION", bundleOf("sticker_option" to item.id))
    }

    override fun onTextStyleSelected(style: TextStyleBuilder) {
        // The sample text is set before style.applyTo, so the style acts on a view that already
        // holds text.
        photoEditorView.addLayer(TextView(this).apply { setText(R.string.editor_tool_text_input_sample_text); style.applyTo(this) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels job only if one was set; the null argument gives no cancellation cause.
        job?.cancel(null)
    }
}
