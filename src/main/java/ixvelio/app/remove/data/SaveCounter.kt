package ixvelio.app.remove.data

/**
 * Saves counted per feature since [date], stored as JSON in the DataStore.
 */
data class SaveCounter(
    val date: Long? = null,
    val editorPreview: Int? = null,
    val enhanceVideo: Int? = null,
)
