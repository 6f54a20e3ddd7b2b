/*
 * Runs the background-removal editor screen. It inflates a view binding, connects the toolbar
 * buttons, tabs, slider and brush indicator to the drawing pad (vSnapPad), and mirrors flows from
 * two view models shared with the activity into those views. Shared state such as the undo/redo
 * stacks and the selected tab lives in the activity-scoped view models, so it survives when this
 * fragment's view is rebuilt. The binding exists only between onCreateView and onDestroyView, so
 * code that may run outside that window reads _binding instead of binding.
 */
package ixvelio.app.remove.screen.removebg.editor

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.BrushImageView
import ar.FragmentClickListener
import ar.FragmentCallback
import ar.VSnapPadListener
import ar.ToolbarEvent
import ar.PopupStyle
import ar.RemoveBackgroundMainViewModel
import up.FragmentRemoveBackgroundMainEditorBinding
import app.premium2.ToolLauncherViewModel
import app.remove.bindings.SliderChangeListener
import app.remove.bindings.SliderTouchListener
import xc.SwitchClickListener
import yc.TabSelectionListener
import app.startup.ServiceResolver
import app.remove.ui.ActionHandlerLambda
import iq.CloudState
import iq.DialogResult
import yq.EditorEvent
import yq.EditorViewModel
import f.PickImageContract
import ff.PickImageResultListener
import la.launchAndRepeatWithViewLifecycle
import java.util.Stack

class RemoveBackgroundMainEditorFragment : Fragment() {

    companion object {

        /**
         * Applies a cloud state to the screen. For a Failed state it asks the host activity for a
         * dialog, then covers the editor with blockView and shows a retry button. Any other state
         * hides both. It reads binding, so it must only run while the view exists; here it is
         * called only from a collector bound to the view lifecycle.
         */
        @JvmStatic
        fun handleUiState(
            fragment: RemoveBackgroundMainEditorFragment,
            cloudState: CloudState,
        ) = with(fragment) {
            if (cloudState is CloudState.Failed) {
                (activity as? ToolLauncherViewModel)?.showDialog(
                    cloudState.error,
                    cloudState.result,
                    ActionHandlerLambda(14, fragment, cloudState)
                )

                binding.apply {
                    blockView.isVisible = true
                    btnRetry.isVisible = true
                    // The retry listener is replaced on every Failed emission, so it always holds
                    // the latest cloudState.
                    btnRetry.setOnClickListener(SwitchClickListener(11, fragment, cloudState))
                }
            } else {
                binding.apply {
                    btnRetry.isGone = true
                    blockView.isGone = true
                }
            }
        }
    }

    /**
     * Null before onCreateView and after onDestroyView. Reading binding in that window throws a
     * NullPointerException through the !!.
     */
    var _binding: FragmentRemoveBackgroundMainEditorBinding? = null
    val binding get() = _binding!!

    val mainViewModel: RemoveBackgroundMainViewModel by activityViewModel()

    val editorViewModel: EditorViewModel by activityViewModel()
    /**
     * Built once on first access, under a lock, from a ServiceResolver tied to this fragment.
     */
    val stateHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 15))

    /**
     * Registered as a field initializer, which satisfies the AndroidX rule that result launchers
     * be registered before the fragment is created.
     */
    val pickImageLauncher = registerForActivityResult(
        PickImageContract(),
        PickImageResultListener(this, 25)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This collection is tied to the fragment's lifecycle, not the view's, so it outlives each
        // onDestroyView; a toolbar event with no view has no pad to listen to.
        lifecycleScope.launch {
            editorViewModel.events.collect { handleEvent(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRemoveBackgroundMainEditorBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops a fragment on the back stack from holding its destroyed
        // view hierarchy.
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is removed with the view and is not
        // added twice when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }

        binding.apply {
            back.setOnClickListener(FragmentClickListener(this@RemoveBackgroundMainEditorFragment, 3))

            save.setOnClick(FragmentCallback(this@RemoveBackgroundMainEditorFragment, 1))

            btnRefresh.setOnClickListener(FragmentClickListener(this@RemoveBackgroundMainEditorFragment, 4))

            btnCrop.setOnClickListener(FragmentClickListener(this@RemoveBackgroundMainEditorFragment, 5))

            // Shows the original image while the preview button is held down
            preview.setOnTouchListener { _, event ->
                vSnapPad.showOrigin(
                    event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
                )
                // Consuming the event keeps MOVE and UP events coming to this listener. If the
                // DOWN event were not consumed, UP would never arrive and the original image would
                // stay shown.
                true
            }

            undo.setOnClickListener(FragmentClickListener(this@RemoveBackgroundMainEditorFragment, 1))

            redo.setOnClickListener(FragmentClickListener(this@RemoveBackgroundMainEditorFragment, 2))

            // The view model may not have stacks yet (for example on a first open), so empty
            // stacks are used instead. The button refresh that follows makes the enabled states
            // match whatever was restored.
            vSnapPad.restoreStacks(
                mainViewModel.undoStack ?: Stack(),
                mainViewModel.redoStack ?: Stack()
            )
            updateUndoRedoButtons()

            tabLayout.getTabAt(0)?.customView = inflateCustomTabView(
                label = getString(R.string.remove_background_subtitle_erase),
                res = R.drawable.ic_eraser
            )

            tabLayout.getTabAt(1)?.customView = inflateCustomTabView(
                label = getString(R.string.remove_background_subtitle_restore),
                res = R.drawable.ic_revert
            )

            tabLayout.addOnTabSelectedListener(
                TabSelectionListener(this@RemoveBackgroundMainEditorFragment, 6)
            )

            // The enum ordinal must line up with the tab positions (0 is erase, 1 is restore). An
            // ordinal with no matching tab yields null, and no tab is selected.
            tabLayout.getTabAt(mainViewModel.uiState.value.selectedTab.ordinal)?.select()

            slider.addOnChangeListener(SliderChangeListener(this@RemoveBackgroundMainEditorFragment, 4))

            slider.addOnSliderTouchListener(SliderTouchListener(this@RemoveBackgroundMainEditorFragment, 5))

            brushSize.isGone = true

            // Brush changes made on the pad and those coming from the view model's brushSize flow
            // both go through updateBrushSize, which keeps the on-screen indicator and the pad's
            // brush in step.
            vSnapPad.setOnBrushChangeListener {
                updateBrushSize(it)
            }

            vSnapPad.setMiniMapView(minimap)
            editBackground.setOnClickListener(
                FragmentClickListener(this@RemoveBackgroundMainEditorFragment, 0)
            )
        }

        launchAndRepeatWithViewLifecycle {
            mainViewModel.cloudState.collect {
                handleUiState(this@RemoveBackgroundMainEditorFragment, it)
            }
        }

        launchAndRepeatWithViewLifecycle {
            mainViewModel.uiState.collect {
                // The emitted value is ignored. Each emission only triggers a fresh check of the
                // undo and redo stacks.
                updateUndoRedoButtons()
            }
        }

        launchAndRepeatWithViewLifecycle {
            mainViewModel.previewImageStateFlow.collect {
                binding.vSnapPad.showResult(it)
            }
        }

        launchAndRepeatWithViewLifecycle {
            mainViewModel.isSaveState.collect {
                binding.save.isEnabled = it
            }
        }

        launchAndRepeatWithViewLifecycle {
            mainViewModel.brushSize.collect {
                updateBrushSize(it)
            }
        }

        launchAndRepeatWithViewLifecycle {
            // Error events share handleEvent with the editor events collected in onCreate.
            mainViewModel.errorEventsStateFlow.collect {
                handleEvent(it)
            }
        }
    }

    fun handleBackPress() {
        // With no imageUri, the activity is asked to show a confirmation popup. Otherwise the
        // activity finishes at once. The analytics event is logged in both cases, even if the
        // popup is later cancelled.
        if (mainViewModel.uiState.value.imageUri == null) {
            (activity as? ToolLauncherViewModel)?.showPopup(
                body = getString(R.string.popup_back_body),
                callback = FragmentCallback(this, 0),
                onCancel = PopupStyle.INSTANCE
            )
        } else {
            activity?.finish()
        }

        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_BACK", Bundle())
    }

    fun handleEvent(error: DialogResult) {
        when (error) {
            is ToolbarEvent -> {
                // _binding is used because this can run from the onCreate collector while no view
                // exists. In that case nothing is attached. Event types other than these two are
                // ignored.
                _binding?.vSnapPad?.setOnEventListener(VSnapPadListener(this, 0))
            }

            is EditorEvent -> {
                editorViewModel.reset()
            }
        }
    }

    /**
     * size is the brush diameter on screen. The indicator becomes a size-by-size box, and the
     * brush radius is converted into image space. For example, size 60 at zoom scale 2 gives a
     * radius of 60 / 2 / 2 = 15.
     */
    fun updateBrushSize(size: Int) {
        binding.apply {
            brushSize.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = size
                height = size
            }

            vSnapPad.apply {
                brushSize = size.toFloat()
                val brushView = holder.brushView as BrushImageView
                val scale = engine.config.zoomScale()
                brushView.brushRadius = size.toFloat() / scale / 2
                brushView.scale = scale
            }
        }
    }

    /**
     * Each button is enabled if either the brush view's own stack or the view model's history has
     * entries. For example, an empty brush undo stack plus one history entry still enables undo.
     */
    fun updateUndoRedoButtons() {
        binding.apply {
            undo.isEnabled = !(vSnapPad.holder.brushView as BrushImageView).undoStack.isEmpty() ||
                    !mainViewModel.history.undo.isEmpty()
            redo.isEnabled = !(vSnapPad.holder.brushView as BrushImageView).redoStack.isEmpty() ||
                    !mainViewModel.history.redo.isEmpty()
        }
    }

    // Builds the tab's label view with its leading icon
    private fun inflateCustomTabView(label: String, res: Int): TextView {
        // The view is inflated with no parent, so it gets no parent layout params. The layout's
        // root must be a TextView for the cast below to succeed.
        val rootView = LayoutInflater.from(requireContext())
            .inflate(R.layout.custom_tab_layout, null, false)
            ?: throw NullPointerException("rootView")
        return (rootView as TextView).apply {
            text = label
            setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
        }
    }
}
