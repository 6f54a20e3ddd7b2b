/*
 * Hosts the profile photo editor. It takes the source image URI from the launching intent, has the
 * view model process it, and lets the user pick a background color and a print size. Clicks from
 * both Epoxy lists and values from the view model's flows end in ProfilePhotoAction instances or
 * in applyRatio. applyRatio sizes the card and aligns the photo, and it depends on imageState and
 * the ratio controller's selection both being current.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.premium2.ToolLauncherViewModel
import app.premium2.ViewModelFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.ActivityProfilePhotoBinding
import dialog.DownloadEnhanceImageFragment
import event.DialogResult
import extensions.collectWithLifecycle
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import manager.ConfigManager
import app.startup.ServiceResolver
import ixvelio.app.remove.data.ProfilePhotoConfig
import views.setClickListener

class ProfilePhotoActivity : ToolLauncherViewModel() {

    companion object {

        /**
         * Sets the card to the chosen size as a "width:height" string, for example "3.5:4.5". Only
         * when the image ratio is known does it size the photo by that float, for example "0.75",
         * and pin the photo to the card's top or bottom. Reassigning layoutParams makes the view
         * pick up the changed params.
         */
        private fun applyRatio(
            activity: ProfilePhotoActivity,
            ratio: ProfilePhotoConfig.ProfilePhotoRatio,
        ) {
            val ratioString = "${ratio.width}:${ratio.height}"
            with(activity.binding.imBackground) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = ratioString
                layoutParams = params
            }

            val imageRatio = activity.viewModel.imageState.value?.ratio ?: return
            with(activity.binding.imProfile) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "$imageRatio"
                // Anchor the photo to the bottom or the top of the card, depending on which side it fills
                if (activity.getPreviewAlignment() == PreviewAlignment.BOTTOM) {
                    // -1 clears the opposite constraint (UNSET) and 0 attaches to the parent, so
                    // only one vertical edge is pinned.
                    params.topToTop = -1
                    params.bottomToBottom = 0
                } else {
                    params.bottomToBottom = -1
                    params.topToTop = 0
                }
                layoutParams = params
            }

        }

        /**
         * Runs the action at once when the config needs no download dialog; otherwise it shows the
         * dialog and leaves the action to DownloadDialogCallback.
         */
        fun runWithDownloadCheck(activity: ProfilePhotoActivity, f: () -> Unit) {
            if (!ConfigManager.shouldShowDownloadDialog()) {
                f()
                return
            }

            DownloadEnhanceImageFragment.newInstance("passport_maker").apply {
                callback = DownloadDialogCallback(activity, f)
            }.show(activity.supportFragmentManager, "DownloadEnhanceImageFragment")
        }
    }

    override fun getViewModel(): ViewModel = viewModel

    @get:JvmName("profileViewModel")
    val viewModel: ProfilePhotoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory(9, this)() as ProfilePhotoViewModel
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfilePhotoBinding.inflate(layoutInflater)
    }

    val deferredState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceResolver(this, 10)
    }

    /**
     * Dialog results other than retry and close are ignored.
     */
    override fun onEvent(result: DialogResult) {
        when (result) {
            is RetryRequested -> {
                viewModel.processImage()
            }

            is CloseRequested -> {
                finish()
            }
        }
    }

    /**
     * This is a field initializer because the result API requires registration before the activity
     * starts. A null URI, as when the picker is cancelled, leaves the current image in place.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            viewModel.originUri = uri
            viewModel.processImage()
        }
    }

    private val colorController by lazy {
        ProfilePhotoColorEpoxyController().apply {
            colors = ConfigManager.profilePhotoConfig().colors.orEmpty()
            callbacks = ProfilePhotoAction(this@ProfilePhotoActivity, 0)
        }
    }

    private val ratioController by lazy {
        ProfilePhotoRatioEpoxyController().apply {
            items = ConfigManager.profilePhotoConfig().ratios.orEmpty()
            callbacks = { ratio ->
                applyRatio(this@ProfilePhotoActivity, ratio)
                Firebase.analytics.logEvent("PROFILE_PHOTO_CLICK_SIZE", bundleOf("size" to ratio.getText()))
            }
        }
    }

    var retryAction: (() -> Unit)? = null

    /**
     * Both ratios are width over height. With an image of 0.8 and a 3.5 x 4.5 card (about 0.78),
     * the image is relatively wider and gets BOTTOM, while an image of 0.6 gets TOP. A missing
     * image ratio or no selected size also yields BOTTOM.
     */
    fun getPreviewAlignment(): PreviewAlignment {
        val value = viewModel.imageState.value
        val imageRatio = value?.ratio ?: return PreviewAlignment.BOTTOM
        val currentRatio = ratioController.selectedItem ?: return PreviewAlignment.BOTTOM
        val cardRatio = currentRatio.width.toFloat() / currentRatio.height.toFloat()
        return when (imageRatio >= cardRatio) {
            true -> PreviewAlignment.BOTTOM
            false -> PreviewAlignment.TOP
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Falls back to the image manager's default file when the intent carries no stream URI.
        viewModel.originUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: Uri.fromFile(viewModel.imageFileManager.defaultImageFile())
        // Width over height from the reported size, for example 1200 x 1600 gives 0.75. It is null
        // when the size cannot be read, and applyRatio then skips the photo layout.
        val ratio = viewModel.imageFileManager.getImageSize(viewModel.originUri)?.let {
            it.first.toFloat() / it.second.toFloat()
        }
        viewModel._imageState.update { ProfilePhotoState(viewModel.originUri, ratio) }
        viewModel.processImage()

        binding.rvColor.setController(colorController)
        binding.rvColor.setItemSpacingDp(8)
        binding.rvRatio.setController(ratioController)
        binding.rvRatio.setItemSpacingDp(8)

        val bindings = this

        binding.back.setClickListener(ProfilePhotoAction(bindings, 4))
        binding.btnSave.setClickListener(SaveAction(bindings))

        binding.btnRetry.setClickListener(ProfilePhotoAction(bindings, 5))
        binding.btnShare.setClickListener(ShareAction(bindings))

        viewModel.imageState.collectWithLifecycle(this) { state ->
            if (state != null) {
                binding.imProfile.setImageURI(state.uri)
                val imageRatio = state.ratio
                // Ratio 0.75 yields a 3.5 x 4.6666665 cm size. Setting it as selected first lets
                // getPreviewAlignment, called inside applyRatio, see the new size.
                if (imageRatio != null) {
                    // Size that matches the image's aspect ratio at a width of 3.5 cm
                    val matchingRatio = ProfilePhotoConfig.ProfilePhotoRatio(
                        3.5f.toString(),
                        (3.5f / imageRatio).toString(),
                        "cm",
                    )
                    ratioController.selectedItem = matchingRatio
                    applyRatio(this, matchingRatio)
                }
            }
        }
        viewModel.profileEvent.asStateFlow().collectWithLifecycle(this, ProfilePhotoAction(bindings, 1))
        viewModel.retryVisible.collectWithLifecycle(this, ProfilePhotoAction(bindings, 2))
        // distinctUntilChanged keeps unrelated usage changes from redrawing the counter, and a
        // null usage state maps to a null count, which hides it.
        viewModel.usageState
            .map { it?.remainingCount }
            .distinctUntilChanged()
            .collectWithLifecycle(this, ProfilePhotoAction(bindings, 3))

        Firebase.analytics.logEvent("PROFILE_PHOTO", Bundle())
    }

}
