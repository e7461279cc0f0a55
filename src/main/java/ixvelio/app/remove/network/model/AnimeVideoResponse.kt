package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The server's answer to a restored photo's video (ApiService.generateAnimeVideo): where the video is. */
data class AnimeVideoResponse(@SerializedName("video_url") val videoUrl: String? = null)
