package app.editor

/**
 * An editor tool's controller (the app's missing class, written from its caller, IndexedLambda kind 8: the tool
 * is reset, then the step left pending, if any, runs).
 */
class ToolController {
    /** A step that runs after the tool is reset. */
    fun interface PendingStep {
        fun q()
    }

    /** The step left to run after a reset; null when none is. */
    var pending: PendingStep? = null

    /** Whether the tool has something picked. */
    var isActive: Boolean = false
        private set

    /** Back to the tool's start: nothing picked. */
    fun reset() {
        isActive = false
    }
}
