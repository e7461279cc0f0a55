package app.dialog

import app.utils.isAlwaysEnabled
import app.utils.updateSaveCounter

suspend fun counterSaveCoroutine(viewModel: PassportSelection, counterType: String) {
    if (isAlwaysEnabled()) return
    val oldCounters = viewModel.saveCounter ?: return
    // Zeroes only the field matching counterType; an unmatched type writes the counters back
    // unchanged.
    val newCounter = oldCounters.copy(
        editorPreview = if (counterType == "editor_preview") 0 else oldCounters.editorPreview,
        enhanceVideo = if (counterType == "enhance_video") 0 else oldCounters.enhanceVideo
    )
    newCounter.updateSaveCounter()
}
