package base

/** One erase the server did: its images (base64 PNG result and mask), session and what was erased. */
data class EraseResultStep(
    val textMaskImageStr: String?,
    val wireMaskImageStr: String?,
    val sessionId: String,
    val resultSessionId: String?,
    val contentId: String?,
    val selectedObjects: List<String>,
    val isPremium: Boolean,
    val isWire: Boolean,
    val isText: Boolean,
) {
    val textMask: String? get() = textMaskImageStr
    val wireMask: String? get() = wireMaskImageStr
}
