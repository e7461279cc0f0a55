/*
 * Zeroes one daily counter and saves the copy, unless isAlwaysEnabled() is true or the view model
 * has no counter yet.
 */
package app.dialog

import app.home.PremiumViewModel as PassportSelection
import ix.isAlwaysEnabled
import ix.updateSaveCounter

suspend fun counterSaveCoroutine(viewModel: PassportSelection, counterType: String) {
    if (isAlwaysEnabled()) return
    val oldCounters = viewModel.counter ?: return
    // Only the field named by counterType is zeroed. With "enhance_video" and editorPreview 3,
    // enhanceVideo 5, the copy holds 3 and 0. Any other key saves an unchanged copy.
    val newCounter = oldCounters.copy(
        editorPreview = if (counterType == "editor_preview") 0 else oldCounters.editorPreview,
        enhanceVideo = if (counterType == "enhance_video") 0 else oldCounters.enhanceVideo
    )
    updateSaveCounter(newCounter)
}
