/*
 * Declares the server calls as a Retrofit interface: each suspend method becomes one HTTP request
 * against the base URL of the Retrofit instance that creates it, and its reply body is converted
 * into the return type. Form calls send url-encoded fields. Multipart calls send the image and its
 * options as separate parts. The cut-out calls send raw bytes and return the raw body. A network
 * failure or a non-2xx reply throws from the suspend call, so callers catch it there.
 */
package dq

import com.google.gson.JsonObject
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.ScanObjectResponse
import ixvelio.app.remove.network.model.TokenResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ixvelio.app.remove.network.model.EnhanceImageResponse
import okhttp3.MultipartBody
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.CreditsResponse
import ixvelio.app.remove.network.model.RestyleImageResponse

/** The app's server API on R.string.base_endpoint. */
interface ApiService {
    /**
     * A GET with no parameters, resolved against the base URL.
     */
    @GET("ip-info")
    suspend fun getIpInfo(): IpInfoModel

    @FormUrlEncoded
    @POST("users/register")
    suspend fun registerUser(
        @Field("fcm_id") fcmId: String?,
        @Field("app_token") appToken: String,
        @Field("app_id") appId: String,
        @Field("ad_app") adApp: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("device_name") deviceName: String,
        @Field("location") location: String,
        @Field("language") language: String,
        @Field("install_from") installFrom: Boolean
    ): TokenResponse

    /**
     * Non-string fields such as timestamp and platform are sent as their decimal text, since form
     * fields carry strings only.
     */
    @FormUrlEncoded
    @POST("devices/info")
    suspend fun submitDeviceInfo(
        @Field("device_id") deviceId: String,
        @Field("platform_name") platformName: String,
        @Field("user_id") userId: String,
        @Field("country") country: String,
        @Field("timestamp") timestamp: Long,
        @Field("phone_name") phoneName: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("platform") platform: Int,
        @Field("device_hash") deviceHash: String
    ): JsonObject

    /**
     * The caller builds each part with its own form name, which is why no part is named here. A
     * null outputFormat leaves that part out of the request.
     */
    @Multipart
    @POST("enhance/full")
    suspend fun enhanceFull(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Part outputFormat: MultipartBody.Part?,
        @Part faceModelIds: MultipartBody.Part
    ): EnhanceImageResponse

    /**
     * Takes exactly the parts of enhanceFull; only the path differs, so the server alone decides
     * how the two modes differ.
     */
    @Multipart
    @POST("enhance/standard")
    suspend fun enhanceStandard(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Part outputFormat: MultipartBody.Part?,
        @Part faceModelIds: MultipartBody.Part
    ): EnhanceImageResponse

    /**
     * Unlike the enhance calls, outputFormat is required here and always sent.
     */
    @Multipart
    @POST("anime")
    suspend fun animeImages(
        @Part inputImage: MultipartBody.Part,
        @Part effect: MultipartBody.Part,
        @Part outputFormat: MultipartBody.Part
    ): EnhanceImageResponse

    /**
     * faceModel may be null, and the request then carries only the image and the option.
     */
    @Multipart
    @POST("restore")
    suspend fun restore(
        @Part inputImage: MultipartBody.Part,
        @Part option: MultipartBody.Part,
        @Part faceModel: MultipartBody.Part?
    ): EnhanceImageResponse

    @GET("restyle/styles")
    suspend fun getRestyleStyles(): RestyleEffectsResponse

    @GET("restyle/credits")
    suspend fun getCredits(): CreditsResponse

    /** The input goes up once as input_image; later requests name it by image_id. */
    @Multipart
    @POST("restyle")
    suspend fun restyle(
        @Part image: MultipartBody.Part?,
        @Part imageId: MultipartBody.Part?,
        @Part styleId: MultipartBody.Part
    ): RestyleImageResponse

    /** The image's subject cut out on a transparent background, as PNG. */
    @POST("profile-photo")
    suspend fun processProfilePhoto(@Body image: RequestBody): ResponseBody

    /** The image's subject cut out on a transparent background, as PNG. */
    @POST("remove-background")
    suspend fun removeBackground(@Body image: RequestBody): ResponseBody

    @GET("backgrounds")
    suspend fun getBackgrounds(): ixvelio.app.remove.data.BackgroundResponse

    @POST("objects/scan")
    suspend fun scanObject(@Body request: ScanObjectModel): ScanObjectResponse

    /**
     * Images and masks travel as string form fields, so the caller must encode them as text. Every
     * mask left null is omitted, so the server receives only the masks the caller supplies;
     * invoke_sd is sent as true or false.
     */
    @FormUrlEncoded
    @POST("objects/erase")
    suspend fun eraseObject(
        @Field("invoke_sd") invokeSd: Boolean,
        @Field("session_id") sessionId: String,
        @Field("original_image") originalImage: String,
        @Field("mask_base") maskBase: String?,
        @Field("mask_brush") maskBrush: String?,
        @Field("mask_objects") maskObjects: String?,
        @Field("original_session_id") originalSessionId: String?,
        @Field("mask_wire") maskWire: String?,
        @Field("mask_text") maskText: String?
    ): EraseObjectResponse
}

/** The service lookup's name for the API service. */
typealias SnapApiService = ApiService
