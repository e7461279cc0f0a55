package app.video.slider

/** What the video result shows: the original, both split by the divider, or the result. */
enum class SliderOption { ORIGIN, COMPARE, RESULT }
