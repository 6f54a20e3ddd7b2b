/*
 * Runs one of many small behaviours chosen by kind, with first and second fixed at construction.
 * invoke handles kinds 0, 4, 8, 12 and 28 itself. It sends scroll and animation fractions to
 * progress, type lists (1, 2, 3, 5) to typeList and serial descriptors (6, 7) to descriptor. UI
 * click actions (9 to 27, except 12, 20 and 21) go to runAction, which returns Unit. The helpers
 * switch on the same kind, so a kind routed to a helper without its own branch there reaches that
 * helper's else case. Kinds outside every list fall to progress's default branch.
 */
package ml

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf

import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import editor.OpenToolJob

import home.CloseBannerJob
import home.HomeActions
import home.HomeUiState
import home.HomeViewModel

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.update


import kotlinx.serialization.descriptors.SerialDescriptor
import onboarding.OnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pm.g1_2

import premium.PremiumType

import share.ShareUtils

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.editor.onboarding.SuperEraseOnboardingActivity
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PickerViewModel

import textmenu.TextMenu
import textmenu.TextMenuTab
import textmenu.TextMenuTabs

import tl.q0_2

import tools.ToolUtils

import utils.ViewUtils

import v.ImagesOrTryNowLambda

import video.ShareTarget
import video.VideoViewModel

/**
 * A zero-argument lambda whose behaviour is chosen by kind. The meaning and type of first and
 * second depend on kind, and each branch casts them, so a mismatched pair throws ClassCastException
 * when invoked.
 */
class MultiCaseLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    fun progress(): Float = when (kind) {
        20 -> {
            // The offset is read from the state on each call, so repeated calls follow the latest
            // scroll position.
            val offsetState = second as MutableFloatState
            var progress = 1.0f
            // A zero offset keeps progress at 1. Otherwise progress is (offset + range) / range,
            // clamped to [0, 1]. With range 168 px, an offset of -84 gives 0.5, any offset at or
            // below -168 gives 0, and any positive offset gives 1.
            if (offsetState.floatValue != 0.0f) {
                val range = ViewUtils.dpToPx(first as Context, 56.0f)
                progress = max(min((offsetState.floatValue + range) / range, 1.0f), 0.0f)
            }
            progress
        }

        21 -> {
            val layoutState = second as MutableState<*>
            // Lower 32 bits of the packed size value
            val height = (((layoutState.value as Pair<*, *>).first as IntSize).packedValue and 0xffffffffL).toInt()
            // The pair's second item is the scroll offset; any Number works since it is converted
            // to Float.
            val offset = ((layoutState.value as Pair<*, *>).second as Number).toFloat()
            var progress = 0.0f
            // A zero height or a positive offset leaves progress at 0. If dpToPx gives 468 for
            // 156dp and 150 for 50dp, a height of 1000 makes the threshold 532, and an offset of
            // -582 gives (582 - 532) / 150 = 0.33.
            if (height != 0 && !(offset > 0.0f)) {
                val context = first as Context
                val fadeDistance = ViewUtils.dpToPx(context, 50.0f)
                val threshold = height - ViewUtils.dpToPx(context, 156.0f)
                // Below the threshold progress stays 0, and it is capped at 1 from threshold plus
                // fadeDistance on, so with the numbers above any offset of -682 or lower gives 1.
                if (abs(offset) >= threshold) {
                    progress = min(1.0f, (abs(offset) - threshold) / fadeDistance)
                }
            }
            progress
        }

        else -> {
            // Every kind without its own branch lands here; first runs on each call while the
            // value is exactly 1, so it can run more than once.
            val state = second as State<*>
            // Notify once the animated value has reached its end
            if ((state.value as Number).toFloat() == 1.0f) {
                (first as () -> Any?).invoke()
            }
            (state.value as Number).toFloat()
        }
    }

    /**
     * Builds the type lists for kinds 1, 2, 3 and 5; kind 5 takes the else branch.
     */
    fun typeList(): List<*> = when (kind) {
        1 -> {
            // Kind 1 returns g's result as it is, without making a list copy.
            val context = (first as lm.h0_2).a
            (context.b as lm.k_2).e.g(second as q0_2, context.c as vl.f_2)
        }

        2 -> {
            // Kind 2 copies the loader's iterable into a new list.
            val classDescriptor = first as nm.i_2
            val loader = (classDescriptor.l.b as lm.k_2).e
            val proto = second as tl.t_2
            (loader.b(classDescriptor.w, proto) as Iterable<*>).toList()
        }

        3 -> {
            // Mapping each item to itself yields a new list holding the same items in the same
            // order.
            val types = (second as pm.m_2).c() as Iterable<pm.h0_2>
            types.map { type -> type }
        }

        else -> {
            // A null value is treated as an empty list, so the result is then empty rather than a
            // crash.
            val value = (first as qm.m_2).e.value as List<*>?
            val types = (value ?: emptyList<Any?>()) as Iterable<g1_2>
            // Each type is mapped through t0 with the one substitutor, keeping the source order.
            val substitutor = second as qm.j_2
            types.map { it.t0(substitutor) }
        }
    }

    /**
     * Kind 6 reuses or builds an enum descriptor; kind 7 takes the else branch, where first must
     * be a String and second an nn.c0_2.
     */
    fun descriptor(): SerialDescriptor = when (kind) {
        6 -> {
            val serializer = first as nn.c0_2
            // The stored descriptor d is used when present. Otherwise one is built with an element
            // per enum constant, named by the constant and in declaration order.
            serializer.d as SerialDescriptor? ?: run {
                val serialName = second as String
                val values = serializer.c as Array<Enum<*>>
                // The constant count is passed up front, then each constant's name is added with
                // the flag false.
                nn.b0_2(serialName, values.size).apply {
                    for (value in values) {
                        j(value.name, false)
                    }
                }
            }
        }

        else -> dk.f_2.f(first as String, ln.o_2.d, arrayOf<SerialDescriptor>(), ll.f_2(second as nn.c0_2, 20))
    }

    /**
     * Only the action kinds return Unit; the other kinds return values, so callers must know which
     * kind they built to use the result.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Reads both values but always yields null.
            0 -> {
                val finder = ((first as d6.a0_2).b as ll.a_2).b
                val packageFqName = (second as v_2).o.e
                null
            }

            1, 2, 3, 5 -> typeList()
            4 -> {
                // Kind 4 calls c on second each time it is invoked and returns that result.
                val type = (second as pm.i0).c.invoke() as pm.h0_2
                type
            }

            6, 7 -> descriptor()
            // Kind 8 passes first back into so.a_2.b together with the KClass.
            8 -> so.a_2.b(first as so.a_2, second as KClass<*>)

            // These branches run only for side effects. Returning Unit keeps invoke's result
            // non-null.
            9, 10, 11, 13, 14, 15, 16, 17, 18, 19, 22, 23, 24, 25, 26, 27 -> {
                runAction()
                Unit
            }

            // Advances e by one row and yields f while a row exists, then null once past the last
            // row.
            12 -> if ((first as Cursor).moveToNext()) second as Cursor else null

            20, 21 -> progress()
            28 -> {
                val repository = (first as PickerViewModel).pickerRepository
                val album = second as String
                // Kind 28 wraps the repository and album in an ImagesOrTryNowLambda of kind 13,
                // passes it to tp.a_2 and returns what that gives.
                tp.a_2(ImagesOrTryNowLambda(13, repository, album))
            }

            else -> progress()
        }
    }

    /**
     * Runs the click actions; kind 27 and any kind not listed reach the last branch, so first must
     * then be an ImagePickerActivity and second a Uri.
     */
    fun runAction() {
        when (kind) {
            9 -> {
                val cache = first as xo.c_2
                // Computed on first use and reused while b stays non-null.
                if (cache.b == null) {
                    // second is cast only while the cache is empty, so once b is set, second's
                    // type is never checked again.
                    cache.b = cache.a(second as vk.v_2)
                }
            }

            // addFirst puts the new entry ahead of those already queued.
            10 -> (first as Scope).parameterStack.addFirst(second as ParametersHolder)

            // loadImage always receives false as its second argument here.
            11 -> (first as BeforeAfterImageSlider).loadImage(second as String, false)

            13 -> {
                val viewModel = first as VideoViewModel
                // The path is read from the current uiState when the action runs, not when the
                // lambda was built.
                val context = viewModel.context
                val path = viewModel.uiState.value.video?.path
                // A video with no path is shared with an empty path string.
                ShareUtils.shareFile(context, path ?: "", "video/*", second as ShareTarget)
            }

            // Kinds 14 and 15 differ only in second's wrapper type and which of its fields is
            // handed to first.
            14 -> (first as (Any?) -> Any?).invoke((second as zp.i_2).b)

            15 -> (first as (Any?) -> Any?).invoke((second as zp.j_2).c)

            16 -> {
                (first as () -> Any?).invoke()
                // first has already run by this point, so its effects stand even if starting the
                // activity fails.
                val context = second as Context
                context.startActivity(Intent(context, SuperEraseOnboardingActivity::class.java))
            }

            17 -> {
                val viewModel = first as HomeViewModel
                // Hands CloseBannerJob, built with the view model, to ik.a_2.c0; the event is
                // logged with an empty bundle right after that call returns.
                ik.a_2.c0(io.a_2.D(viewModel), null, 0, CloseBannerJob(viewModel, null), 3)
                Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLOSE_BANNER", Bundle())
            }

            18 -> {
                (first as HomeActions).openService("remove_object")
                // The service is opened before the click is logged, and the event carries an empty
                // bundle.
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_BUTTON_CTA", Bundle())
            }

            19 -> {
                // The deal flag is read from the state at click time, not when the lambda was
                // built.
                if (((second as State<*>).value as HomeUiState).isDradeLin) {
                    (first as HomeActions).openPremium(PremiumType.LIMITED_DEAL)
                } else {
                    (first as HomeActions).openPremium(PremiumType.NORMAL)
                }
            }

            // first always runs before second.
            22 -> {
                (first as () -> Any?).invoke()
                (second as () -> Any?).invoke()
            }

            // Both the callback and the item were fixed when the lambda was built.
            23 -> (first as (HomeServiceUseCaseItem) -> Any?).invoke(second as HomeServiceUseCaseItem)

            24 -> {
                (first as () -> Any?).invoke()
                // For example, "step_2" on page 2.
                val bundle = bundleOf("step" to "step_" + (second as PagerState).currentPage)
                Firebase.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_SKIP", bundle)
            }

            // update applies the copy atomically, so fields changed concurrently are kept; the
            // event is logged after the flag is set.
            25 -> {
                (first as OnboardingViewModel).state.update { it.copy(isNextClicked = true) }
                // currentPage is zero-based, so a tap on the first page logs step_0.
                val bundle = bundleOf("step" to "step_" + (second as PagerState).currentPage)
                Firebase.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_NEXT", bundle)
            }

            26 -> {
                val activity = first as EditorActivity
                val toolMenuView = activity.toolMenuView()
                val tool = second as EditorTool
                // The tool is set on the menu view before the ordinal checks, so every tool,
                // including ordinals 3 and 4, is selected there first.
                toolMenuView.setTool(tool)
                val ordinal = tool.ordinal
                // This relies on EditorTool declaration order. Ordinal 3 starts OpenToolJob, and
                // ordinal 4 rebuilds the text menu with tabs in the order default, colorful, size.
                // Other tools do neither, and reordering the enum changes which tools match.
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        val menuText = activity.binding.editorToolMenu.menuText
                        val colorful = TextMenuTab(
                            R.string.editor_tool_text_tab_title_colorful,
                            listOf(
                                TextStyleBuilder("text_color_white", 0.0f, Color.WHITE, 250),
                                TextStyleBuilder("text_color_black", 0.0f, Color.BLACK, 250),
                                TextStyleBuilder("text_color_cyan", 0.0f, Color.CYAN, 250),
                                TextStyleBuilder("text_color_blue", 0.0f, Color.BLUE, 250),
                                TextStyleBuilder("text_color_ltgray", 0.0f, Color.LTGRAY, 250),
                                TextStyleBuilder("text_color_gray", 0.0f, Color.GRAY, 250),
                                TextStyleBuilder("text_color_dkgray", 0.0f, Color.DKGRAY, 250),
                                TextStyleBuilder("text_color_green", 0.0f, Color.GREEN, 250),
                                TextStyleBuilder("text_color_magenta", 0.0f, Color.MAGENTA, 250),
                                TextStyleBuilder("text_color_red", 0.0f, Color.RED, 250),
                                TextStyleBuilder("text_color_yello", 0.0f, Color.YELLOW, 250)
                            ),
                            "Colorful"
                        )
                        // Size entries pass colour 0 and sizes 16 to 36 in steps of 2. The colour
                        // entries above pass size 0.
                        val size = TextMenuTab(
                            R.string.editor_tool_text_tab_title_size,
                            listOf(
                                TextStyleBuilder("text_size_16", 16.0f, 0, 252),
                                TextStyleBuilder("text_size_18", 18.0f, 0, 252),
                                TextStyleBuilder("text_size_20", 20.0f, 0, 252),
                                TextStyleBuilder("text_size_22", 22.0f, 0, 252),
                                TextStyleBuilder("text_size_24", 24.0f, 0, 252),
                                TextStyleBuilder("text_size_26", 26.0f, 0, 252),
                                TextStyleBuilder("text_size_28", 28.0f, 0, 252),
                                TextStyleBuilder("text_size_30", 30.0f, 0, 252),
                                TextStyleBuilder("text_size_32", 32.0f, 0, 252),
                                TextStyleBuilder("text_size_34", 34.0f, 0, 252),
                                TextStyleBuilder("text_size_36", 36.0f, 0, 252)
                            ),
                            "Size"
                        )
                        // defaultTab always comes first, and a new TextMenu is built each time
                        // ordinal 4 is chosen.
                        menuText.setTextMenu(TextMenu(listOf(TextMenuTabs.defaultTab, colorful, size)))
                    }
                } else {
                    // Only ordinal 3 hands OpenToolJob to ik.a_2.c0 with the activity's
                    // lifecycleScope, and this happens before the bitmap check below.
                    ik.a_2.c0(activity.lifecycleScope, null, 0, OpenToolJob(activity, null), 3)
                }
                // The bitmap must already be loaded. Otherwise !! throws before any fitting
                // happens.
                val bitmap = activity.getViewModel().sourceBitmap!!
                val photoEditorView = activity.photoEditorView
                // Float division, so 1920 x 1080 gives about 1.78 rather than 1.
                val aspectRatio = bitmap.width.toFloat() / bitmap.height
                // When fitsImageRatio is false the container is left as it is, though the bitmap
                // is still required above.
                if (ToolUtils.fitsImageRatio(tool)) {
                    val width = photoEditorView.width
                    val height = photoEditorView.height
                    // Uses the editor view's current width and height, which are 0 before layout,
                    // and the bitmap's ratio from above.
                    ViewUtils.fitToRatio(photoEditorView.graphicManager.getGraphicContainer(), aspectRatio, width, height, 0.0f)
                }
            }

            else -> (first as ImagePickerActivity).onImageSelected(second as Uri)
        }
    }
}
