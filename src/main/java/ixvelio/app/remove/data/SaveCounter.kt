package ixvelio.app.remove.data

/**
 * Saves counted per feature since [date], stored as JSON in the DataStore.
 */
data class SaveCounter(
    val date: Long? = null,
    val editorPreview: Int? = null,
    val enhanceVideo: Int? = null,
) {
    /** The count of a feature by its command name; 0 for a feature with no count here. */
    fun getCounter(command: String): Int = when (command) {
        "editor_preview" -> editorPreview ?: 0
        "enhance_video" -> enhanceVideo ?: 0
        else -> 0
    }
}
