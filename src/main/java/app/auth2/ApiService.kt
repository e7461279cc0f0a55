package app.auth2

import app.enhance.ZoomParams
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.network.model.RestyleStyles
import model.CollageItemData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The app's server API (Retrofit; base URL from ixvelio.app.remove.network.ApiEndpoint).
 * Functions returning [CustomResult] go through CustomResultCallAdapterFactory; those returning
 * [Response] are wrapped by their callers (safeApiCall) or read as is.
 */
interface ApiService {
    /** Country of the caller's address (startup: CountryCodeSaver; FetchCountryCodeTask). */
    @GET("api/ip/v1/info")
    suspend fun getIpInfo(): CustomResult<IpInfoModel>

    /** Registers this install once (RegisteredDeviceChecker); only success is looked at. */
    @FormUrlEncoded
    @POST("api/device/v1/register")
    suspend fun registerDeviceToken(
        @Field("device_id") deviceId: String?,
        @Field("user_id") userId: String,
        @Field("app_id") appId: String,
        @Field("channel") channel: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("device_model") deviceModel: String,
        @Field("country_code") countryCode: String,
        @Field("token") token: String,
        @Field("is_play_store") isPlayStore: Boolean
    ): CustomResult<Unit>

    /** Background shapes of the collage and cut-out screens (PhotoCollageViewModel.fetchData, CollectionLoadCoroutine). */
    @GET("api/magic-cut/v1/backgrounds")
    suspend fun getMagicCutBackgrounds(): CustomResult<List<ImageGraphicShape>>

    /** A page of template categories (templates.TemplateRepository; the url carries page and page_size). */
    @GET
    suspend fun getTemplateCategories(@Url url: String): CustomResult<ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse>

    /** One template category with all its templates (templates.TemplateRepository.getTemplateCategory). */
    @GET("api/templates/v1/categories/{id}")
    suspend fun getTemplateCategory(@retrofit2.http.Path("id") id: String?): CustomResult<ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse>

    /** Collage templates (TemplateFetchStep). */
    @GET("api/collage/v1/templates")
    suspend fun getCollageTemplates(): CustomResult<List<Template>>

    /** Sticker tabs of the editor (FetchCoroutine). */
    @GET("api/stickers/v1")
    suspend fun getStickers(): CustomResult<EditorSticker>

    /** The LUT filters of the editors' filter menus (the main editor's EditorListLoader; PhotoCollageViewModel.fetchTemplates via EditorRepository.api). */
    @GET("api/lut/v1/filters")
    suspend fun getLutFilters(): CustomResult<List<ixvelio.app.remove.network.model.LUTItem>>

    /** Passport maker templates (TemplateRepository.loadTemplates, through safeApiCall). */
    @GET("api/passport/v1/templates")
    suspend fun getPassportTemplates(): Response<List<passport.Template>?>

    /** Enhances an image (RequestZoomEnhance, free users). The answer is the enhanced image. */
    @Multipart
    @POST("api/enhance/v1/image")
    suspend fun enhanceImage(
        @Part zoomFactor: MultipartBody.Part,
        @Part imageFile: MultipartBody.Part,
        @Part("zoom") zoom: ZoomParams,
        @Part("gender") gender: RequestBody?
    ): Response<ResponseBody>

    /** Same as [enhanceImage] for subscribers (RequestZoomEnhance). */
    @Multipart
    @POST("api/enhance/v1/image-pro")
    suspend fun enhanceImagePro(
        @Part zoomFactor: MultipartBody.Part,
        @Part imageFile: MultipartBody.Part,
        @Part("zoom") zoom: ZoomParams,
        @Part("gender") gender: RequestBody?
    ): Response<ResponseBody>

    /** The faces found in an image, each with its box and its enhanced crops, one per face option (LoadFacesTask). */
    @Multipart
    @POST("api/enhance/v1/faces")
    suspend fun detectFaces(
        @Part zoomFactor: MultipartBody.Part,
        @Part imageFile: MultipartBody.Part
    ): Response<List<ixvelio.app.remove.network.model.AdditionFaceResponse>>

    /** Zooms an image (ZoomRepository.uploadZoomRequest). */
    @Multipart
    @POST("api/enhance/v1/zoom")
    suspend fun zoomImage(
        @Part imageFile: MultipartBody.Part,
        @Part zoomFactor: MultipartBody.Part,
        @Part gender: MultipartBody.Part?,
        @Part faceModelIds: MultipartBody.Part
    ): Response<ResponseBody>

    /** State of a video enhance task (AuthRepository.fetchTaskStatus). */
    @GET("api/enhance-video/v1/tasks/{taskId}/status")
    suspend fun getTaskStatus(@Path("taskId") taskId: String): CustomResult<EnhanceVideoTaskResponse>

    /** A video enhance task (FetchInputTaskAction). */
    @GET("api/enhance-video/v1/tasks/{taskId}")
    suspend fun getVideoTask(@Path("taskId") taskId: String): CustomResult<EnhanceVideoTaskResponse>

    /** Creates a video enhance task and its upload URL (TaskPollingCoroutine). */
    @FormUrlEncoded
    @POST("api/enhance-video/v1/tasks")
    suspend fun createVideoTask(
        @Field("quality") quality: String,
        @Field("task_id") taskId: String
    ): CustomResult<EnhanceVideoTaskResponse>

    /** Puts a video to the task's signed upload URL (EnhanceTaskRepository.uploadVideo, through safeApiCall). */
    @PUT
    suspend fun uploadVideo(@Url url: String, @Body video: RequestBody): Response<ResponseBody?>

    /** Styles offered by restyle (restyle EditorViewModel.fetchStyleId). */
    @GET("api/restyle/v1/styles")
    suspend fun getRestyleStyles(): Response<RestyleStyles>

    /** Restyles an image in a style of [getRestyleStyles] (restyle EditorViewModel: restyleBlock). The answer holds the restyled copy. */
    @Multipart
    @POST("api/restyle/v1/images")
    suspend fun restyleImage(@Part image: MultipartBody.Part, @Part("style_id") styleId: RequestBody): CustomResult<ixvelio.app.remove.network.model.RestyleResponse>

    /** The skies the sky screen offers (SkyWizardViewModel.loadSkies). */
    @GET("api/sky/v1/skies")
    suspend fun getSkies(): Response<ixvelio.app.remove.screen.skywizard.SkyList>

    /** The photo with its sky replaced by sky [skyId] (SkyWizardViewModel.selectSky). The answer is the result image. */
    @Multipart
    @POST("api/sky/v1/images")
    suspend fun replaceSky(@Part image: MultipartBody.Part, @Part("sky_id") skyId: RequestBody): Response<ResponseBody>

    /**
     * The restoration screen's video of a restored photo (app.restore.ExecuteRequestCoroutine): the photo at [imagePath]
     * and its restored copy at [restoredPath] sent to [animateRestoration], with an optional [prompt].
     */
    suspend fun generateAnimeVideo(imagePath: String, restoredPath: String, prompt: String?): CustomResult<ixvelio.app.remove.network.model.AnimeVideoResponse> {
        fun part(name: String, path: String) = MultipartBody.Part.createFormData(name, java.io.File(path).name, java.io.File(path).asRequestBody("image/*".toMediaType()))
        return animateRestoration(part("image", imagePath), part("restored_image", restoredPath), prompt?.toRequestBody("text/plain".toMediaType()))
    }

    /** A video from a photo to its restored copy (generateAnimeVideo). The answer names the video. */
    @Multipart
    @POST("api/restoration/v1/anime-video")
    suspend fun animateRestoration(
        @Part image: MultipartBody.Part,
        @Part restoredImage: MultipartBody.Part,
        @Part("prompt") prompt: RequestBody?
    ): CustomResult<ixvelio.app.remove.network.model.AnimeVideoResponse>

    /** Cuts the subject out of an image (remove background: RemoveBgViewModel). The answer is the mask, a PNG whose alpha keeps the subject. */
    @Multipart
    @POST("api/remove-bg/v1/image")
    suspend fun removeBackground(@Part imageFile: MultipartBody.Part): Response<ResponseBody>

    /** The picture with its light corrected (the layer editor's auto light: RetouchRepository.retouch). */
    @Multipart
    @POST("api/retouch/v1/image")
    suspend fun retouchImage(@Part imageFile: MultipartBody.Part): ixvelio.app.remove.network.model.RetouchResponse

    /** Finds the objects in a photo by its session (its latest photo) or its preview (app.billing.scanObjectRequest). */
    @POST("api/remove-object/v1/scan")
    suspend fun scanObject(@Body body: ixvelio.app.remove.network.model.ScanObjectModel): ixvelio.app.remove.network.model.ScanObjectResponse

    /** Erases the marked area of a photo (white in the mask) (AppRepository.autoEraseObject). */
    @Multipart
    @POST("api/remove-object/v1/erase")
    suspend fun eraseObject(
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part,
        @Part("session_id") sessionId: RequestBody?
    ): CustomResult<ixvelio.app.remove.network.model.EraseObjectResponse>

    /** The skin of the faces in a photo (AI skin: app.skin.SizeSheetContinuation): a PNG mask, white on the skin; 204 when the photo holds no face. */
    @Multipart
    @POST("api/skin/v1/mask")
    suspend fun detectSkin(@Part image: MultipartBody.Part): Response<ResponseBody>

    /** The tool groups the main editor's AI assistant suggests for a photo (AssistantRepository.analyze, ApplyBitmapEffect). */
    @Multipart
    @POST("api/assistant/v1/analyze")
    suspend fun analyzeImage(@Part image: MultipartBody.Part): Response<List<app.restyle.SuggestedToolGroup>>

    /** Runs one of the main editor's services on its photo (ApplyServiceTask). The answer is the result image. */
    @Multipart
    @POST("api/editor/v1/services/{service}")
    suspend fun applyEditorService(@Path("service") service: String, @Part image: MultipartBody.Part): Response<ResponseBody>

    /** Finds the text in a photo (the main editor's remove_text: TextSuggestionScanner); the answer names the mask. */
    @Multipart
    @POST("api/remove-text/v1/suggestion")
    suspend fun fetchTextSuggestion(
        @Part image: MultipartBody.Part,
        @Part("session_id") sessionId: RequestBody?
    ): CustomResult<ixvelio.app.remove.network.model.WireSuggestion>

    /** Finds the wires in a photo (the main editor's remove_wire: WireSuggestionScanner); the answer names the mask. */
    @Multipart
    @POST("api/remove-wire/v1/suggestion")
    suspend fun fetchWireSuggestion(
        @Part image: MultipartBody.Part,
        @Part("session_id") sessionId: RequestBody?
    ): CustomResult<ixvelio.app.remove.network.model.WireSuggestion>

    /** The AI art styles (AiArtRepository.styles). */
    @GET("api/anime/v1/styles")
    suspend fun getAnimeStyles(): CustomResult<List<ixvelio.app.remove.data.AnimeEffect>>

    /** Applies an AI art style to a photo (AiArtRepository.generate). The answer is the result image. */
    @Multipart
    @POST("api/anime/v1/images")
    suspend fun generateAnime(@Part image: MultipartBody.Part, @Part("style_id") styleId: RequestBody): Response<ResponseBody>

    /** The AI hairstyles (AiHairViewModel). */
    @GET("api/hair/v1/styles")
    suspend fun getHairStyles(): CustomResult<List<ixvelio.app.remove.data.AIHairStyle>>

    /** Applies an AI hairstyle to a photo (AiHairViewModel.selectStyle). The answer is the result image. */
    @Multipart
    @POST("api/hair/v1/images")
    suspend fun applyHairStyle(@Part image: MultipartBody.Part, @Part("style_id") styleId: RequestBody): Response<ResponseBody>

    /** The signed-in user's record (AuthRepository.fetchUserInfo: the account screen's credits and tier). */
    @GET("api/user/v1/info")
    suspend fun getUserInfo(@retrofit2.http.Header("Authorization") authorization: String): Response<ixvelio.app.remove.network.model.UserInfo>

    /** Stores the user's record on the server after sign-in (AuthRepository.syncUserInfo). */
    @POST("api/user/v1/info")
    suspend fun syncUserInfo(@retrofit2.http.Header("Authorization") authorization: String, @Body userInfo: ixvelio.app.remove.network.model.UserInfo): Response<ResponseBody>

    /** The page where a web subscription's payment method is updated (AuthRepository.getPaymentUrl). */
    @GET("api/subscription/v1/payment-url")
    suspend fun getPaymentUrl(@retrofit2.http.Header("Authorization") authorization: String, @retrofit2.http.Query("subscription_id") subscriptionId: String): Response<Map<String, String>>
}
