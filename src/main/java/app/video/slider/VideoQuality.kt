package app.video.slider

/** The output qualities of the video enhancer; qualityName is what a task stores ("FHD", "2K"). */
enum class VideoQuality(val qualityName: String, val height: Int) {
    QUALITY_HD("HD", 720),
    QUALITY_FHD("FHD", 1080),
    QUALITY_2K("2K", 1440),
}
