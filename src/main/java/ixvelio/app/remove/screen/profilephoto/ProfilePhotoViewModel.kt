/*
 * originUri must be set before processImage is called. processImage reads the image on the IO
 * dispatcher, posts it to the server, writes the returned bytes to a new cache file and publishes
 * a COMPLETED event that points to that file. Any failure along the way only shows retry.
 * usageState turns the shared count flow into the uses left for SERVICE.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.premium2.SubscriptionViewModel
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.PremiumFlags

/** The profile photo maker: the picked image, its cut-out from the server, retry and uses left. */
class ProfilePhotoViewModel(
    val imageRepository: ImageRepository,
    subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService
) : SubscriptionViewModel(imageRepository, subscriptionRepository, application, apiService) {
    val imageFileManager = ImageFileManager(application)
    /**
     * Reading this before it is set throws. In processImage, runCatching catches that and turns it
     * into the retry state.
     */
    lateinit var originUri: Uri
    val _imageState = MutableStateFlow<ProfilePhotoState?>(null)
    val imageState = _imageState.asStateFlow()
    val profileEvent = MutableStateFlow(ProfileEvent())
    val retryVisible = MutableStateFlow(false)

    /** Uses left today, null for a service with no daily limit. */
    val usageState = count.map {
        // For example, a limit of 5 with 2 used gives 3, and with no counter yet it gives 5. With
        // no limit configured the result is null.
        UsageState(dailyLimitConfig.getCounter(SERVICE)?.let { limit -> limit - (counter?.getCounter(SERVICE) ?: 0) })
    }

    fun isPremiumTool(service: String) = PremiumFlags.isPremium

    /** Sends the image to the server; its cut-out becomes the result, a failure shows retry. */
    fun processImage() {
        // Hidden before every attempt, so a retry starts with the button gone.
        retryVisible.value = false
        viewModelScope.launch {
            runCatching {
                val bytes = withContext(Dispatchers.IO) {
                    application.contentResolver.openInputStream(originUri)!!.use { it.readBytes() }
                }
                val cutOut = apiService.processProfilePhoto(bytes.toRequestBody("image/*".toMediaType())).bytes()
                // apply returns the file itself, so onSuccess receives the File that was written.
                withContext(Dispatchers.IO) { imageFileManager.resultFile().apply { writeBytes(cutOut) } }
            }.onSuccess { file ->
                profileEvent.value = ProfileEvent(ProcessState.COMPLETED, ProfileResult(Uri.fromFile(file)))
            }.onFailure {
                // The error is dropped, and profileEvent keeps its previous value.
                retryVisible.value = true
            }
        }
    }

    companion object {
        const val SERVICE = "passport_maker"
    }
}
