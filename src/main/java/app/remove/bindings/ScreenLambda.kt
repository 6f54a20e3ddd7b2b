/*
 * Turns one target object plus an integer caseId into a zero-argument function whose result
 * depends entirely on that id. The ids cover four kinds of work: picking a subscription offer from
 * billing details, inflating and binding dialog layouts, building Epoxy controllers or listeners
 * wired to a view, and running side effects such as finishing an activity or launching a
 * coroutine. invoke handles the cases that return a value itself and hands every other id to
 * runAction, returning Unit for those. The target is typed Any and is cast only inside the chosen
 * branch, so the caller must pair each id with the matching target type.
 */
package app.remove.bindings

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.animeimage.ActionHandlerLambda
import app.animeimage.LoadingDialogFragment
import app.dradelin.DradeLinBlock
import app.dradelin.DradeLinViewModel
import app.dradelin.ToolClickContext
import manager.ConfigManager
import app.share.CommonDialogHost
import app.share.ConfirmDialogHost
import app.share.EnhanceModeDialogHost
import app.share.ErrorPopupHost
import app.share.ImageSelectionDialogHost
import app.share.LoadingDialogHost
import app.share.PermissionDialogHost
import billing.PurchaseDetailsState
import com.android.billingclient.api.ProductDetails
import databinding.ActionSelectEnhanceModeDialogBinding
import databinding.DialogCommonBinding
import databinding.DialogConfirmBinding
import databinding.DialogPermissionBinding
import databinding.DownloadEnhanceImageSelectionDialogBinding
import databinding.ErrorPopupBinding
import databinding.LoadingDialogBinding
import databinding.SaveImageSuccessDialogBinding
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuHolder
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuListener
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorNavigationEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemsHolder
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemEpoxyController
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemsHolder
import ixvelio.app.remove.screen.picker.PickerHost
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoClickHandler
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoColorEpoxyController
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundBlock
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundListener
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import views.ViewFinder

/**
 * Each instance always does the same job on the same target, because both values are fixed at
 * construction. A wrong pairing still compiles but throws a ClassCastException when the function
 * is invoked, not when it is built.
 */
class ScreenLambda(val target: Any, val caseId: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Case 2 may return null. Cases 3 to 9, 11, 16 to 21 and 23 return a newly created
        // binding, listener or controller on every call, so two invocations never share an
        // instance. Every other id returns Unit after its side effect has run.
        return when (caseId) {
            // Each of these ids has its own branch in runAction. Ids that are not named anywhere
            // in this when also reach runAction, through the else branch below, and end up in its
            // final branch.
            0, 1, 10, 12, 13, 14, 15, 22, 24, 25 -> {
                runAction()
                Unit
            }
            2 -> {
                val host = target as PurchaseDetailsState
                // A null productDetails or null offer list becomes an empty list, so the method
                // returns null rather than throwing. The tag preference below is strict: the first
                // tag with any match wins outright, and cheaper offers under later tags are
                // ignored. For example, offer A tagged upgrade and offer B tagged default give
                // best = [A] even if B costs less. When no offer carries any of the three tags,
                // only the first offer is considered.
                val offers = host.productDetails?.subscriptionOfferDetails ?: listOf()
                // Preferred offers by tag, falling back to a single offer
                val best = offers.filter { it.offerTags.contains("newuser") }.ifEmpty { null }
                    ?: offers.filter { it.offerTags.contains("upgrade") }.ifEmpty { null }
                    ?: offers.filter { it.offerTags.contains("default") }.ifEmpty { null }
                    ?: offers.firstOrNull()?.let { listOf(it) }
                    ?: listOf()
                // Offer holding the lowest positive phase price
                var cheapest: ProductDetails.SubscriptionOfferDetails? = null
                // The minimum starts at Long.MAX_VALUE, so the first positive phase price found
                // always qualifies.
                var minPrice = Long.MAX_VALUE
                for (offer in best) {
                    val phases = offer.pricingPhases.pricingPhaseList
                    for (phase in phases) {
                        val price = phase.priceAmountMicros
                        // The range 1 until minPrice means 1 ≤ price < minPrice. Zero-priced
                        // phases are therefore skipped, and a later price equal to the current
                        // minimum does not replace it, so ties keep the earlier offer. For
                        // example, offer A with phases [0, 4990000] followed by offer B with
                        // [2990000] sets minPrice to 4990000 after A, then to 2990000, and returns
                        // B.
                        if (price in 1 until minPrice) {
                            minPrice = price
                            cheapest = offer
                        }
                    }
                }
                // The result is null when best is empty or when no phase in it has a positive
                // price. The caller gets the whole offer, not the price that selected it.
                return cheapest
            }
            3 -> {
                val host = target as ConfirmDialogHost
                // The layout is inflated with a null parent and attachToRoot false, so the view is
                // not added to any hierarchy; whoever uses the binding must attach it.
                val root = host.layoutInflater.inflate(R.layout.dialog_confirm, null, false)
                // The id is kept in its own variable so that the matching throw at the bottom of
                // the nesting can name it in the error message.
                val i = R.id.tvCancel
                // Each lookup runs only after the previous one has succeeded, so the exception
                // names the first missing view in this order: tvCancel, tvConfirm, tvContent,
                // tvTitle, vCancel, vConfirm.
                val tvCancel = ViewFinder.find(R.id.tvCancel, root) as TextView?
                if (tvCancel != null) {
                    val i2 = R.id.tvConfirm
                    val tvConfirm = ViewFinder.find(R.id.tvConfirm, root) as TextView?
                    if (tvConfirm != null) {
                        val i3 = R.id.tvContent
                        val tvContent = ViewFinder.find(R.id.tvContent, root) as TextView?
                        if (tvContent != null) {
                            val i4 = R.id.tvTitle
                            val tvTitle = ViewFinder.find(R.id.tvTitle, root) as TextView?
                            if (tvTitle != null) {
                                val i5 = R.id.vCancel
                                val vCancel = ViewFinder.find(R.id.vCancel, root) as LinearLayout?
                                if (vCancel != null) {
                                    val i6 = R.id.vConfirm
                                    val vConfirm = ViewFinder.find(R.id.vConfirm, root) as LinearLayout?
                                    if (vConfirm != null) {
                                        // The root is cast to LinearLayout, so if the layout's
                                        // root is any other type, this line throws a
                                        // ClassCastException even when all six children were
                                        // found.
                                        return DialogConfirmBinding(root as LinearLayout, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm)
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i6)))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i5)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i4)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i3)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                // This is reached only when the first lookup fails. getResourceName turns the int
                // id into its full package:type/name form for the message.
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            4 -> {
                val host = target as EnhanceModeDialogHost
                // The same pattern applies here: inflate without a parent, then find each required
                // child in turn. The first one that is missing ends the branch with a
                // NullPointerException naming its id.
                val root = host.layoutInflater.inflate(R.layout.action_select_enhance_mode_dialog, null, false)
                val i = R.id.ibClose
                // Lookup order is ibClose, ivSelectedImage, layoutFree, layoutPro, tvProSubtitle,
                // tvProTitle.
                val ibClose = ViewFinder.find(R.id.ibClose, root) as ImageButton?
                if (ibClose != null) {
                    val i2 = R.id.ivSelectedImage
                    val ivSelectedImage = ViewFinder.find(R.id.ivSelectedImage, root) as AppCompatImageView?
                    if (ivSelectedImage != null) {
                        val i3 = R.id.layoutFree
                        val layoutFree = ViewFinder.find(R.id.layoutFree, root) as LinearLayout?
                        if (layoutFree != null) {
                            val i4 = R.id.layoutPro
                            val layoutPro = ViewFinder.find(R.id.layoutPro, root) as ConstraintLayout?
                            if (layoutPro != null) {
                                val i5 = R.id.tvProSubtitle
                                val tvProSubtitle = ViewFinder.find(R.id.tvProSubtitle, root) as TextView?
                                if (tvProSubtitle != null) {
                                    val i6 = R.id.tvProTitle
                                    val tvProTitle = ViewFinder.find(R.id.tvProTitle, root) as TextView?
                                    if (tvProTitle != null) {
                                        // All six lookups must succeed to reach this return, but
                                        // the binding is built from the root and the first four
                                        // views only. The root must be a ScrollView.
                                        return ActionSelectEnhanceModeDialogBinding(root as ScrollView, ibClose, ivSelectedImage, layoutFree, layoutPro)
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i6)))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i5)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i4)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i3)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            5 -> {
                val host = target as ErrorPopupHost
                // Four children are required, in the order imgMain, tvContent, tvTitle,
                // vGoSetting, under a ConstraintLayout root.
                val root = host.layoutInflater.inflate(R.layout.error_popup, null, false)
                val i = R.id.imgMain
                val imgMain = ViewFinder.find(R.id.imgMain, root) as ImageView?
                if (imgMain != null) {
                    val i2 = R.id.tvContent
                    val tvContent = ViewFinder.find(R.id.tvContent, root) as TextView?
                    if (tvContent != null) {
                        val i3 = R.id.tvTitle
                        val tvTitle = ViewFinder.find(R.id.tvTitle, root) as TextView?
                        if (tvTitle != null) {
                            val i4 = R.id.vGoSetting
                            val vGoSetting = ViewFinder.find(R.id.vGoSetting, root) as LinearLayout?
                            if (vGoSetting != null) {
                                // All four found views go into the binding, in lookup order, after
                                // the root.
                                return ErrorPopupBinding(root as ConstraintLayout, imgMain, tvContent, tvTitle, vGoSetting)
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i4)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i3)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            6 -> {
                val host = target as LoadingDialogHost
                // Only two children are required here: vContent, which must be a TextView, and
                // vSpinner, which must be an ImageView.
                val root = host.layoutInflater.inflate(R.layout.loading_dialog, null, false)
                val i = R.id.vContent
                val vContent = ViewFinder.find(R.id.vContent, root) as TextView?
                if (vContent != null) {
                    val i2 = R.id.vSpinner
                    val vSpinner = ViewFinder.find(R.id.vSpinner, root) as ImageView?
                    if (vSpinner != null) {
                        return LoadingDialogBinding(root as ConstraintLayout, vContent, vSpinner)
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            7 -> {
                val host = target as PermissionDialogHost
                // Lookup order is imgPermission, tvPermission, vCancel, vGoSetting.
                val root = host.layoutInflater.inflate(R.layout.dialog_permission, null, false)
                val i = R.id.imgPermission
                val imgPermission = ViewFinder.find(R.id.imgPermission, root) as ImageView?
                if (imgPermission != null) {
                    val i2 = R.id.tvPermission
                    val tvPermission = ViewFinder.find(R.id.tvPermission, root) as TextView?
                    if (tvPermission != null) {
                        val i3 = R.id.vCancel
                        val vCancel = ViewFinder.find(R.id.vCancel, root) as LinearLayout?
                        if (vCancel != null) {
                            val i4 = R.id.vGoSetting
                            val vGoSetting = ViewFinder.find(R.id.vGoSetting, root) as LinearLayout?
                            if (vGoSetting != null) {
                                // imgPermission and tvPermission must be present for this line to
                                // be reached, yet only the two button containers are handed to the
                                // binding.
                                return DialogPermissionBinding(root as ConstraintLayout, vCancel, vGoSetting)
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i4)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i3)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            8 -> {
                val host = target as ImageSelectionDialogHost
                // This is the longest chain: thirteen children must all exist before the binding
                // is built.
                val root = host.layoutInflater.inflate(R.layout.download_enhance_image_selection_dialog, null, false)
                val i = R.id.divider
                // divider and divider2 are kept as plain View results without a cast, so a view of
                // any type with those ids passes. The other eleven lookups are cast to specific
                // widget types.
                val divider = ViewFinder.find(R.id.divider, root)
                if (divider != null) {
                    val i2 = R.id.divider2
                    val divider2 = ViewFinder.find(R.id.divider2, root)
                    if (divider2 != null) {
                        val i3 = R.id.ivBestIcon
                        val ivBestIcon = ViewFinder.find(R.id.ivBestIcon, root) as ImageView?
                        if (ivBestIcon != null) {
                            val i4 = R.id.ivIcon
                            val ivIcon = ViewFinder.find(R.id.ivIcon, root) as ImageView?
                            if (ivIcon != null) {
                                val i5 = R.id.ivProBadge
                                val ivProBadge = ViewFinder.find(R.id.ivProBadge, root) as ImageView?
                                if (ivProBadge != null) {
                                    val i6 = R.id.textBestQuality
                                    val textBestQuality = ViewFinder.find(R.id.textBestQuality, root) as TextView?
                                    if (textBestQuality != null) {
                                        val i7 = R.id.textDescriptionBest
                                        val textDescriptionBest = ViewFinder.find(R.id.textDescriptionBest, root) as TextView?
                                        if (textDescriptionBest != null) {
                                            val i8 = R.id.textDescriptionFree
                                            val textDescriptionFree = ViewFinder.find(R.id.textDescriptionFree, root) as TextView?
                                            if (textDescriptionFree != null) {
                                                val i9 = R.id.textFree
                                                val textFree = ViewFinder.find(R.id.textFree, root) as TextView?
                                                if (textFree != null) {
                                                    val i10 = R.id.tvFreeBadge
                                                    val tvFreeBadge = ViewFinder.find(R.id.tvFreeBadge, root) as TextView?
                                                    if (tvFreeBadge != null) {
                                                        val i11 = R.id.tvSale
                                                        val tvSale = ViewFinder.find(R.id.tvSale, root) as TextView?
                                                        if (tvSale != null) {
                                                            val i12 = R.id.vFree
                                                            val vFree = ViewFinder.find(R.id.vFree, root) as ConstraintLayout?
                                                            if (vFree != null) {
                                                                val i13 = R.id.vPro
                                                                val vPro = ViewFinder.find(R.id.vPro, root) as ConstraintLayout?
                                                                if (vPro != null) {
                                                                    // The binding receives the root, both dividers,
                                                                    // tvSale, vFree and vPro. The other seven lookups
                                                                    // only gate this return.
                                                                    return DownloadEnhanceImageSelectionDialogBinding(root as ConstraintLayout, divider, divider2, tvSale, vFree, vPro)
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i13)))
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i12)))
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i11)))
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i10)))
                                                }
                                                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i9)))
                                            }
                                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i8)))
                                        }
                                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i7)))
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i6)))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i5)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i4)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i3)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            9 -> {
                val host = target as CommonDialogHost
                // Lookup order is ivIcon, tvContent, tvTitle, vPrimary, vSecondary. Both buttons
                // must be AppCompatButton instances.
                val root = host.layoutInflater.inflate(R.layout.dialog_common, null, false)
                val i = R.id.ivIcon
                val ivIcon = ViewFinder.find(R.id.ivIcon, root) as ImageView?
                if (ivIcon != null) {
                    val i2 = R.id.tvContent
                    val tvContent = ViewFinder.find(R.id.tvContent, root) as TextView?
                    if (tvContent != null) {
                        val i3 = R.id.tvTitle
                        val tvTitle = ViewFinder.find(R.id.tvTitle, root) as TextView?
                        if (tvTitle != null) {
                            val i4 = R.id.vPrimary
                            val vPrimary = ViewFinder.find(R.id.vPrimary, root) as AppCompatButton?
                            if (vPrimary != null) {
                                val i5 = R.id.vSecondary
                                val vSecondary = ViewFinder.find(R.id.vSecondary, root) as AppCompatButton?
                                if (vSecondary != null) {
                                    // The root must be a LinearLayout, and all five children are
                                    // passed to the binding in lookup order.
                                    return DialogCommonBinding(root as LinearLayout, ivIcon, tvContent, tvTitle, vPrimary, vSecondary)
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i5)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i4)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i3)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            11 -> {
                val host = target as LoadingDialogFragment
                // The success-dialog layout is inflated through the LoadingDialogFragment target's
                // layoutInflater.
                val root = host.layoutInflater.inflate(R.layout.save_image_success_dialog, null, false)
                val i = R.id.vContent
                val vContent = ViewFinder.find(R.id.vContent, root) as TextView?
                if (vContent != null) {
                    val i2 = R.id.vSpinner
                    val vSpinner = ViewFinder.find(R.id.vSpinner, root) as ImageView?
                    if (vSpinner != null) {
                        // vSpinner must be found for this return to be reached, but only the root
                        // and vContent go into the binding.
                        return SaveImageSuccessDialogBinding(root as ConstraintLayout, vContent)
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i2)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
            }
            16 -> {
                // A new controller is created on every call, and its callbacks capture the
                // FilterMenuView target together with a fixed selector. Repeated invokes therefore
                // give separate controllers.
                val controller = FilterMenuEpoxyController()
                val view = target as FilterMenuView
                controller.callbacks = androidx.compose.foundation.layout.EditorMenuCallback(view, 21)
                controller
            }
            // This builds a listener from the holder's filterState as it is at the moment of
            // invocation.
            17 -> FilterMenuListener((target as FilterMenuHolder).filterState)
            18 -> {
                // Same wiring as the filter menu: a fresh controller whose callbacks hold the
                // bottom navigation view and a fixed selector.
                val controller = EditorNavigationEpoxyController()
                val view = target as EditorMainBottomNavigationView
                controller.callbacks = ActionHandlerLambda(view, 9)
                controller
            }
            19 -> {
                // A fresh sticker tab controller whose callbacks hold the StickerMenuView target
                // and a fixed selector.
                val controller = StickerTabEpoxyController()
                val view = target as StickerMenuView
                controller.callbacks = androidx.compose.foundation.layout.EditorMenuCallback(view, 22)
                controller
            }
            20 -> {
                // The sticker item controller's callbacks capture the holder, so item events are
                // routed back to this StickerItemsHolder.
                val controller = StickerItemEpoxyController()
                val holder = target as StickerItemsHolder
                controller.callbacks = ActionHandlerLambda(holder, 11)
                controller
            }
            21 -> {
                // The text item controller is wired the same way, with callbacks that capture the
                // TextItemsHolder.
                val controller = TextItemEpoxyController()
                val holder = target as TextItemsHolder
                controller.callbacks = ActionHandlerLambda(holder, 13)
                controller
            }
            23 -> {
                val controller = ProfilePhotoColorEpoxyController()
                val activity = target as ProfilePhotoActivity
                // A null colors list from the config becomes empty. In that case nothing is
                // preselected and the preview card keeps whatever color it already had.
                val colors = ConfigManager.profilePhotoConfig().colors
                controller.colors = colors ?: emptyList()
                controller.callbacks = ProfilePhotoClickHandler(activity, 0)
                // Preselect the first color and show it on the preview card
                val selected = controller.colors.firstOrNull()
                // Only the first color is preselected. selectedItem and the card background are
                // set from the same string, so the list highlight and the preview start out
                // matching.
                if (selected != null) {
                    controller.selectedItem = selected
                    // Color.parseColor throws an IllegalArgumentException for a string it cannot
                    // parse, so a malformed first entry in the config makes this whole invocation
                    // fail before the controller is returned.
                    activity.binding.imBackground.setCardBackgroundColor(Color.parseColor(selected))
                }
                controller
            }
            else -> {
                // For any unlisted id, runAction reaches its final branch, which casts the target
                // to EditorSettingActivity.
                runAction()
                Unit
            }
        }
    }

    /**
     * This is the side-effect half of the dispatcher. It returns nothing, and invoke supplies Unit
     * as the value. Ids without their own branch here fall through to the final branch and are
     * expected to target an EditorSettingActivity.
     */
    fun runAction() {
        when (caseId) {
            0 -> {
                val v = target as Snackbar
                v.dismiss()
                // The Snackbar is dismissed first; its tap-close toastEvent is logged, but only
                // when one is present.
                v.toastEvent?.log()
            }
            1 -> {
                val v = target as SnapLayerImageView
                // A null listener makes this case do nothing. A non-null listener of any type
                // other than EditBackgroundListener throws a ClassCastException.
                val listener = v.listener
                if (listener != null) {
                    val l = listener as EditBackgroundListener
                    val fragment = l.fragment
                    // The block runs in the fragment's lifecycleScope, so it is cancelled when the
                    // fragment's lifecycle is destroyed. This call returns right away without
                    // waiting for the block to finish.
                    fragment.lifecycleScope.launch(block = EditBackgroundBlock(fragment, l.payload, null))
                }
            }
            // Finishing closes the result screen and leaves the rest of the back stack as it is.
            10 -> (target as AnimeResultActivity).finish()
            12 -> {
                val v = target as HomeComposeActivity
                // The refresh is triggered directly on the activity instance held as the target.
                v.refresh()
            }
            13 -> {
                val v = target as DradeLinViewModel
                // The block runs in viewModelScope, so it is cancelled when the ViewModel is
                // cleared. The call itself returns immediately.
                v.viewModelScope.launch(block = DradeLinBlock(v, null))
            }
            14 -> {
                val v = target as ToolClickContext
                // The tool key is a fixed string, so this instance always reports the same tool no
                // matter where it is invoked.
                v.onClick("remove_object")
            }
            15 -> {
                (target as OnboardingActivity).finish()
            }
            22 -> {
                // This action opens the system's app details settings screen. The package URI
                // below selects which app that screen shows.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val host = target as PickerHost
                // fromParts builds a package:<name> URI from this app's own package name, so the
                // settings screen opens on this app. If no activity handles the intent,
                // startActivity throws an ActivityNotFoundException.
                val uri = Uri.fromParts("package", host.activity.getPackageName(), null)
                intent.data = uri
                host.activity.startActivity(intent)
            }
            24 -> {
                val v = target as EditBackgroundView
                val listener = v.backgroundTransformListener
                // When the listener is null, the safe call skips the call entirely, and
                // transformOf is not evaluated either.
                listener?.invoke(v.transformOf())
            }
            // Like cases 10 and 15, this only finishes the target activity.
            25 -> (target as RestorationActivity).finish()
            else -> (target as EditorSettingActivity).finish()
        }
    }
}
