package shared

/** How a saved bitmap is compressed: the JPEG quality it is written at. */
enum class SaveQuality(val quality: Int) {
    BEST(100),
}
