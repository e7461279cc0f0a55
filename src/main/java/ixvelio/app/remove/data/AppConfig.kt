package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * App-wide switches from Remote Config. A null value means the switch is unset (off).
 */
data class AppConfig(
    @SerializedName("enable_water_mark")
    val enableWaterMark: Boolean?,
    /** Connect, read and write timeout of the app's HTTP clients; null means the 15 s default. */
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long? = null,
    /** Home's video enhancer always asks for a new video instead of opening unfinished tasks. */
    @SerializedName("always_pick_new_video")
    val alwaysPickNewVideo: Boolean? = null,
    /** The newest version on the store, named in the update popup. */
    @SerializedName("latest_app_version")
    val latestAppVersion: String? = null,
    /** Template categories asked per page (TemplateCategoriesViewModel); null asks without paging. */
    @SerializedName("template_paging_size")
    val templatePagingSize: Int? = null,
    /** The longer side a free user's edited photo is rendered and saved at; null means 1920. */
    @SerializedName("high_dimension")
    val highDimension: Int? = null,
    /** Remove object works on the photo at a larger size (ZoomRepository) and shows it smaller. */
    @SerializedName("enable_enhance")
    val enableEnhance: Boolean? = null,
    /** ...except for free users. */
    @SerializedName("disable_enhance_free_user")
    val disableEnhanceFreeUser: Boolean? = null,
    /** Whether the video tools are offered (the video-enabled state ComponentProvider builds). */
    @SerializedName("is_video_enabled")
    val isVideoEnabled: Boolean? = null,
    /** The layer editor's wait (ms) before it loads a template shown by its thumbnail (EditorLoadingCoroutine). */
    @SerializedName("editor_initial_loading_time")
    val editorInitialLoadingTime: Long = 0L,
    /** ...and after the layers are in, before the thumbnail gives way to them. */
    @SerializedName("editor_initial_delay_hide_loading")
    val editorInitialDelayHideLoading: Long = 0L,
    /** The longer side of the photo copy a free user's template is made from (ExportFileCoroutine). */
    @SerializedName("free_dimension")
    val freeDimension: Int = 1280,
)
