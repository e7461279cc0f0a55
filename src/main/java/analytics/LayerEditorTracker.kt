package analytics

/** The layer editor's analytics screen name. */
object LayerEditorTracker {
    const val SCREEN = "SNAP_BG_LAYER_EDITOR"
}
