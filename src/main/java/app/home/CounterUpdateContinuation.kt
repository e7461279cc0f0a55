/*
 * Adds one to the saved usage count of the named feature and saves the copied counter, doing
 * nothing when isAlwaysEnabled holds or no counter is loaded.
 */
package app.home

import ix.isAlwaysEnabled
import ix.updateSaveCounter

suspend fun PremiumViewModel.updateCounter(feature: String) {
    if (isAlwaysEnabled()) return

    val current = counter ?: return
    updateSaveCounter(
        current.copy(
            editorPreview = when {
                // A null count is taken as 0, so the first use stores 1.
                feature == "editor_preview" -> (current.editorPreview ?: 0) + 1
                else -> current.editorPreview
            },
            enhanceVideo = when {
                feature == "enhance_video" -> (current.enhanceVideo ?: 0) + 1
                else -> current.enhanceVideo
            },
        )
    )
}
