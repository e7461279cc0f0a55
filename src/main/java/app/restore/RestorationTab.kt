package app.restore

/** The restoration screen's result tab; RestorationUiModel starts on the image one. */
enum class RestorationTab {
    IMAGE,
}
