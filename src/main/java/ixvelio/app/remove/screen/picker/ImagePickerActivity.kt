/*
 * Hosts the picker. onCreate builds both controllers, starts three collectors on the lifecycle
 * scope and asks for read permission; only a grant makes the view model load albums. Picking an
 * album keeps the loaded album list, swaps the selected album in the view model's flow and hides
 * the album list. A gallery or camera image goes through processUri to onImageSelected, which
 * opens the tool named by EXTRA_SERVICE. The camera and tool launchers report to
 * ImagePickerResultCallback.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdsManager
import com.karumi.dexter.Dexter
import gallery.Album
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.getUriForFile
import up.ImagePickerBinding
import java.io.File

/** Lists the device's albums and images; the image picked goes to the tool asked for in EXTRA_SERVICE. */
@Suppress("UNCHECKED_CAST")
class ImagePickerActivity : AppCompatActivity() {
    /**
     * Null until onCreate sets it. setAlbumVisible dereferences it with !!, so calling that
     * earlier throws.
     */
    @JvmField
    var binding: ImagePickerBinding? = null
    lateinit var albumPickerController: AlbumPickerController
    lateinit var imagePickerController: ImagePickerController
    @JvmField
    var albumJob: Job? = null
    var isReady = false
    private val pickerViewModel: ImagePickerViewModel by viewModel()
    val adViewModel: AdsManager by inject()
    /**
     * Both launchers are registered while the activity is being constructed, because the Activity
     * Result API requires registration before the activity reaches STARTED. The number separates
     * this launcher (0) from the tool launcher (1) inside the shared callback class.
     */
    private val cameraLauncher = registerForActivityResult(StartActivityForResult(), ImagePickerResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)
    private val toolLauncher = registerForActivityResult(StartActivityForResult(), ImagePickerResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    fun getViewModel() = pickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ImagePickerBinding.inflate(layoutInflater).also { binding = it }
        setContentView(binding.root)
        // The cast assumes the flow holds an ImagePickerUiModel. The full album list is carried
        // over unchanged and only the selected album is replaced.
        albumPickerController = AlbumPickerController(getString(ixvelio.app.remove.R.string.image_picker_albums)) { album ->
            pickerViewModel.albumsFlow.update { ImagePickerUiModel((it as ImagePickerUiModel).allAlbums as List<Album>, album) }
            setAlbumVisible(false)
        }
        imagePickerController = ImagePickerController(this)
        binding.rvAlbum.setController(albumPickerController)
        binding.rvImage.layoutManager = GridLayoutManager(this, 3)
        binding.rvImage.setController(imagePickerController)
        binding.titleText.setOnClickListener(ImagePickerClickListener(this, 0))
        binding.layoutAlbum.setOnClickListener(ImagePickerClickListener(this, 1))
        binding.back.setOnClickListener(ImagePickerClickListener(this, 2))
        binding.btnPermission.setOnClickListener(ImagePickerClickListener(this, 3))
        lifecycleScope.launch { collectAlbumState(this@ImagePickerActivity) }
        lifecycleScope.launch { enableAfterDelay(this@ImagePickerActivity) }
        lifecycleScope.launch { collectAdView(this@ImagePickerActivity) }
        checkPermission()
    }

    /** Asks for read access to the images; once granted the albums load. */
    fun checkPermission() {
        // From Android 13 (TIRAMISU), read access to images is granted through READ_MEDIA_IMAGES
        // instead of READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        // Only an explicit true loads the albums; a denial or a null leaves the screen without
        // data.
        Dexter.withContext(this).withPermissions(permission)
            .withListener(MultiplePermissionsHandler(PermissionHost(this)) { granted -> if (granted == true) pickerViewModel.loadAlbums() })
            .check()
    }

    fun setAlbumVisible(visible: Boolean) {
        binding!!.layoutAlbum.isVisible = visible
    }

    suspend fun showAlbums(state: Any?) {
        (AlbumStateCollector(this, null) as suspend (Any?) -> Any?).invoke(state)
    }

    suspend fun attachAdView(adView: Any?) {
        (AdViewAttachSuspend(this, null) as suspend (Any?) -> Any?).invoke(adView)
    }

    /**
     * The differ's submitData suspends until newer data replaces this stream, so the calling
     * coroutine stays busy while the album is shown.
     */
    suspend fun showImages(images: PagingData<Uri>) = imagePickerController.submitData(images)

    fun openCamera() {
        // Each capture gets a new cache file named from the current time. Keeping the file in the
        // view model lets it survive a configuration change while the camera app is in front.
        val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        pickerViewModel.cameraFile = file
        // The grant flag lets the camera app write the photo to the content URI made for that
        // file.
        cameraLauncher.launch(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
    }

    /** Checks the image can be read, then hands it on to onImageSelected. */
    fun processUri(uri: Uri, fromGallery: Boolean) {
        ik.a_2.c0(lifecycleScope, null, 0, ImagePickerLaunchSuspend(uri, this, null), 3)
    }

    /**
     * Captured photos take the same path as gallery picks.
     */
    fun loadCameraUri(uri: Uri) = processUri(uri, false)

    /** Opens the picker again for another service. */
    fun openService(service: String) {
        // Starts a new picker on top of this one; the new picker reads the service from its own
        // intent.
        startActivity(Intent(this, ImagePickerActivity::class.java).putExtra(EXTRA_SERVICE, service))
    }

    /** Opens the tool of the service this picker was opened for, with the image. */
    fun onImageSelected(uri: Uri) {
        // A missing or unknown service stops here and nothing is launched. For example,
        // "remove_background" resolves to RemoveBackgroundActivity.
        val tool = TOOLS[intent.getStringExtra(EXTRA_SERVICE)] ?: return
        // The URI is sent both as data and as EXTRA_STREAM. RemoveBackgroundActivity reads
        // EXTRA_STREAM first and falls back to data.
        toolLauncher.launch(Intent().setClassName(this, tool).setData(uri).putExtra(Intent.EXTRA_STREAM, uri))
    }

    companion object {
        @JvmField
        val STABLE = 0
        const val EXTRA_SERVICE = "BUNDLE_SERVICE"

        /** The screen each service opens with the picked image. */
        val TOOLS = mapOf(
            "editor" to "ixvelio.app.remove.screen.photoeditor.EditorActivity",
            "passport_maker" to "ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity",
            "remove_background" to "ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity",
            "remove_object" to "ixvelio.app.remove.screen.editor.RemoveObjectActivity",
            "enhance_image" to "ixvelio.app.remove.screen.enhance.EnhanceImageActivity",
            "restyle" to "ixvelio.app.remove.screen.restyle.RestyleActivity",
            "restoration" to "ixvelio.app.remove.screen.restore.RestorationActivity",
            "anime" to "ixvelio.app.remove.screen.anime.result.AnimeResultActivity"
        )
    }
}
