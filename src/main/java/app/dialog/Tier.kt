package app.dialog

/** The download options of ServicePickerSheet: STANDARD, the free one after a rewarded ad; HD, the best quality (Pro). */
enum class Tier { STANDARD, HD }
