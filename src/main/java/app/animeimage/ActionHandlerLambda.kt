/*
 * Routes callbacks from many screens through one function object: the constructor's kind picks the
 * behaviour and fixes what target must be. invoke(Any?) casts its argument to the type that kind
 * expects and either handles it inline or hands it to onMeasured, onStickerSelected,
 * onTextStyleSelected or invoke(Boolean). Each of these helpers switches on the same kind again to
 * choose the target's type. A kind, target and argument that don't match fail with
 * ClassCastException. Every kind returns Unit except 16, which returns a Boolean.
 */
package app.animeimage

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.premium.ui.PremiumOfferSheet
import app.premium.ui.PurchaseResult
import analytics.ToastEvent
import app.remove.bindings.CustomToast
import app.remove.bindings.ToastBuilder
import app.remove.bindings.ToastStyle
import app.remove.config.ServiceConfigStore
import app.remove.editor.StickerBitmapCallback
import app.remove.home.ServiceClickListener
import app.remove.home.ServiceSpanSizeOverride
import app.remove.layers.TextLayerView
import app.remove.services.isSupportedService
import app.remove.servicesheet.ServiceBottomSheetEpoxyModel_
import app.remove.servicesheet.ServiceItemSize
import app.remove.textstyle.applyTextStyle
import app.remove.util.isMainTool
import app.remove.util.launchWhenResumed
import app.render.RenderTypeSheet
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.onboarding.SuperBelroTroFragment
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeAllServiceActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem as AdjustOption
import ixvelio.app.remove.screen.photoeditor.crop.CropOption
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerBitmapTarget
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerPagerAdapter
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView
import ixvelio.app.remove.screen.photoeditor.text.pager.TextStylePagerAdapter
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoCategory
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoStyle
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity

/**
 * One-argument function shared by several call sites: [kind] selects the
 * behaviour and [target] is the captured object it acts on.
 */
class ActionHandlerLambda(
    val target: Any,
    val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * The casts to function and Compose types cannot check generic parameters at runtime, so a
     * mismatched target in kinds 5 and 6 fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any {
        // Kinds 0, 2, 3, 17 and any kind not listed (18, -1, …) reach invoke(Boolean). Its else
        // branch treats target as a RestyleActivity, so the fallback only works for that activity.
        when (kind) {
            // The cast gives the argument the static type Boolean, so this calls the invoke(z:
            // Boolean) overload rather than recursing into invoke(Any?).
            0 -> invoke(o as Boolean)
            // Kinds 1 and 15 both go to onMeasured, which tells them apart by kind.
            1 -> onMeasured(o as View)
            2 -> invoke(o as Boolean)
            3 -> invoke(o as Boolean)
            4 -> {
                val controller = o as EpoxyController
                val activity = target as HomeAllServiceActivity
                val services = ServiceConfigStore.config().services
                // Only supported services are shown. distinctBy keeps the first item for each id,
                // so every model added below gets a distinct id. An empty service list adds no
                // models.
                val serviceItems = services
                    .filter { isSupportedService(it) }
                    .map { com.android.billingclient.api.b_2.m(it) }
                    .distinctBy { it.id }
                for (service in serviceItems) {
                    val model = ServiceBottomSheetEpoxyModel_()
                    // The model id joins a fixed prefix with the service id, so it stays the same
                    // across rebuilds for the same service.
                    model.id("ServiceBottomSheetEpoxyModel", service.id)
                    model.service(service)
                    model.size(ServiceItemSize.SMALL)
                    model.clickListener(ServiceClickListener(activity, service))
                    // Every item uses the small size and the same span override, whatever the
                    // service.
                    model.spanSizeOverride(ServiceSpanSizeOverride())
                    model.addTo(controller)
                }
            }
            5 -> {
                val coordinates = o as LayoutCoordinates
                val onPlaced = target as (IntSize, Offset) -> Unit
                // Reports the node's size and its top-left corner in window coordinates. A node at
                // local (0,0) that sits 40 px from the window's left and 120 px from its top gives
                // Offset(40, 120).
                onPlaced(coordinates.size, coordinates.localToWindow(Offset.Zero))
            }
            6 -> {
                // Any Number is accepted; an Int 3 becomes 3.0f, and a Double loses precision when
                // narrowed to Float.
                val value = (o as Number).toFloat()
                (target as MutableFloatState).floatValue = value
            }
            7 -> {
                val option = o as AdjustOption
                val view = target as AdjustMenuView
                view.selectOption(option)
                // The option is selected even with no listener; only the analytics event depends
                // on a listener being set.
                if (view.listener != null) {
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("adjust_option" to option.name))
                    Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_ADJUST_OPTION", bundle)
                }
            }
            8 -> {
                val option = o as CropOption
                val activity = target as EditorActivity
                // The crop option is applied to the editor view before the event is logged, so the
                // log never blocks the change.
                activity.photoEditorView.setCropOption(option)
                val bundle = Bundle()
                bundle.putAll(bundleOf("crop_option" to option.id))
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_CROP_OPTION", bundle)
            }
            9 -> {
                val tool = o as EditorTool
                val listener = (target as EditorMainBottomNavigationView).listener
                if (listener != null) {
                    val activity = listener as EditorActivity
                    // The tool active before the click is read first and passed to switchTool as
                    // the previous tool.
                    val currentTool = activity.getViewModel().getCurrentTool()
                    // Clicking the tool that is already active does nothing: no switch and no
                    // event.
                    if (tool != activity.getViewModel().getCurrentTool()) {
                        val mainTool = isMainTool(tool)
                        // switchTool is a suspend call, so it runs in the activity's lifecycle
                        // scope. The event below is logged right away, before the switch finishes.
                        activity.lifecycleScope.launch {
                            activity.switchTool(mainTool, currentTool, tool)
                        }
                        val bundle = Bundle()
                        bundle.putAll(bundleOf("editor_tool" to tool.id))
                        Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_EDITOR_TOOL", bundle)
                    }
                }
            }
            10, 11 -> onStickerSelected(o as StickerItem)
            12, 13 -> onTextStyleSelected(o as TextStyleBuilder)
            14 -> {
                // A successful purchase does nothing here; only a failed or cancelled one triggers
                // a refresh and a retry prompt.
                if (!(o as PurchaseResult).purchased) {
                    val activity = target as PremiumPlanActivity
                    val viewModel = activity.getViewModel()
                    // The premium state is refreshed in the view model's scope, so it keeps
                    // running if the activity is paused.
                    viewModel.viewModelScope.launch { viewModel.refreshPremiumState() }
                    // The retry prompt waits until the activity is resumed, so it never shows over
                    // a stopped screen.
                    launchWhenResumed(activity) { activity.showPurchaseRetry() }
                }
            }
            15 -> onMeasured(o as View)
            16 -> {
                val style = o as ProfilePhotoStyle
                val category = target as ProfilePhotoCategory
                // Acts as a predicate, for example when filtering styles: it is true only when the
                // style's category equals the captured category.
                return style.category == category
            }
            // Kind 17 is listed on its own, but it ends up in the same overload as the fallback
            // below.
            17 -> invoke(o as Boolean)
            else -> invoke(o as Boolean)
        }
        return Unit
    }

    /** Expands the hosting bottom sheet and sets its peek height to the measured view. */
    fun onMeasured(view: View) {
        // Kind 1 expects a RenderTypeSheet; every other kind, in practice 15, is treated as a
        // PremiumOfferSheet.
        when (kind) {
            1 -> {
                val dialog = (target as RenderTypeSheet).dialog
                // A null dialog, for example before the sheet is shown or after it is dismissed,
                // leaves everything unchanged.
                if (dialog != null) {
                    // The sheet's container is found by id; if it is missing, nothing is changed.
                    val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (layout != null) {
                        val behavior = BottomSheetBehavior.from(layout)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // The peek height follows the measured content. A view measured at 640 px
                        // gives a peek of 640 px, and an unmeasured view gives 0.
                        behavior.peekHeight = view.measuredHeight
                    }
                }
            }
            else -> {
                val dialog = (target as PremiumOfferSheet).dialog
                if (dialog != null) {
                    val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (layout != null) {
                        val behavior = BottomSheetBehavior.from(layout)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.peekHeight = view.measuredHeight
                    }
                }
            }
        }
    }

    /**
     * Kind 10 handles selection in the sticker menu; any other kind, in practice 11, forwards the
     * item to the pager adapter's click handler if one is set.
     */
    fun onStickerSelected(item: StickerItem) {
        when (kind) {
            10 -> {
                val view = target as StickerMenuView
                view.selectSticker(item)
                val listener = view.listener
                if (listener != null) {
                    val activity = listener as EditorActivity
                    val callback = StickerBitmapCallback(activity)
                    // The sticker image loads as a bitmap in the background through Glide, tied to
                    // the activity's lifecycle. The callback receives it later, so the event below
                    // is logged before the bitmap arrives.
                    Glide.with(activity)
                        .asBitmap()
                        .load(item.image)
                        .into(StickerBitmapTarget(callback))
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("sticker_option" to item.id))
                    Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_STICKER_OPTION", bundle)
                }
            }
            else -> (target as StickerPagerAdapter).onItemClick?.invoke(item)
        }
    }

    /**
     * Kind 12 adds a new text layer styled with w; any other kind, in practice 13, forwards w to
     * the pager adapter's click handler if one is set.
     */
    fun onTextStyleSelected(w: TextStyleBuilder) {
        when (kind) {
            12 -> {
                val view = target as TextMenuView
                // The menu selection changes even with no listener; the layer is only created when
                // a listener is attached.
                view.selectStyle(w)
                val listener = view.listener
                if (listener != null) {
                    val activity = listener as EditorActivity
                    val photoEditorView = activity.photoEditorView
                    val sampleText = photoEditorView.context
                        .getString(ixvelio.app.remove.R.string.editor_tool_text_input_sample_text)
                    val graphicView = photoEditorView
                    val textLayer = TextLayerView(graphicView.context)
                    // The new layer wraps its content and is centred in the editor view.
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    params.gravity = Gravity.CENTER
                    textLayer.layoutParams = params
                    // A generated id keeps each added layer distinct from other views in the
                    // hierarchy.
                    textLayer.id = View.generateViewId()
                    // The layer is added before its text and style are set, so it is already
                    // attached when applyTextStyle styles its inner view.
                    graphicView.addLayer(textLayer)
                    textLayer.objectView.text = sampleText
                    textLayer.textStyle = w
                    applyTextStyle(textLayer.objectView, w)
                    // The activity is told only after the layer is fully set up.
                    activity.onLayerAdded()
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("sticker_option" to w.id))
                    Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_STICKER_OPTION", bundle)
                }
            }
            else -> (target as TextStylePagerAdapter).onItemClick?.invoke(w)
        }
    }

    /** Handles the outcome of a rewarded ad: continue on success, warn otherwise. */
    fun invoke(z: Boolean) {
        // Kinds 0, 3 and 17 do the same thing for different activities: on true they tell the view
        // model about the reward, and on false they show a warning toast. Kind 2 acts only on
        // true. Any other kind is treated as a RestyleActivity.
        when (kind) {
            0 -> {
                if (z) {
                    (target as AnimeResultActivity).viewModel.onRewardEarned()
                } else {
                    // The warning toast carries a message, an icon and three analytics events: one
                    // when it shows, one when it closes by itself and one when the user taps to
                    // close it.
                    val builder = ToastBuilder()
                    builder.style = ToastStyle.WARNING
                    val activity = target as AnimeResultActivity
                    builder.message = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                    builder.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                    builder.launchEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    builder.autoDismissEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    builder.tapCloseEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    CustomToast(builder).show(activity)
                }
            }
            2 -> {
                if (z) {
                    val fragment = target as SuperBelroTroFragment
                    // Reading value gets the fragment's view model instance.
                    val viewModel = fragment.viewModel.value
                    // unlockResult runs in the view model's scope, not the fragment's, so it is
                    // tied to the view model's life. A false result does nothing.
                    viewModel.viewModelScope.launch { viewModel.unlockResult() }
                }
            }
            3 -> {
                if (z) {
                    (target as EnhanceImageActivity).viewModel.onRewardEarned()
                } else {
                    val builder = ToastBuilder()
                    builder.style = ToastStyle.WARNING
                    val activity = target as EnhanceImageActivity
                    builder.message = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                    builder.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                    builder.launchEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    builder.autoDismissEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    builder.tapCloseEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    CustomToast(builder).show(activity)
                }
            }
            17 -> {
                if (z) {
                    (target as RestorationActivity).viewModel.onRewardEarned()
                } else {
                    val builder = ToastBuilder()
                    builder.style = ToastStyle.WARNING
                    val activity = target as RestorationActivity
                    builder.message = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                    builder.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                    builder.launchEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    builder.autoDismissEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    builder.tapCloseEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    CustomToast(builder).show(activity)
                }
            }
            else -> {
                if (z) {
                    (target as RestyleActivity).viewModel.onRewardEarned()
                } else {
                    val builder = ToastBuilder()
                    builder.style = ToastStyle.WARNING
                    val activity = target as RestyleActivity
                    builder.message = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                    builder.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                    builder.launchEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    builder.autoDismissEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    builder.tapCloseEvent = ToastEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    CustomToast(builder).show(activity)
                }
            }
        }
    }
}
