package request

/**
 * A screen's history of states (the app's missing class, written from its caller: CropViewModel keeps one
 * for the crop screen's undo / redo): push records a state (dropping what could be redone), undo steps back
 * to the previous one (null: the starting state), redo forward again; at most [limit] x 10 are kept.
 */
class RequestChain<T>(private val limit: Int) {
    private val undo = ArrayDeque<T>()
    private val redo = ArrayDeque<T>()

    fun push(state: T) {
        undo.addLast(state)
        redo.clear()
        while (undo.size > limit * 10) undo.removeFirst()
    }

    fun canUndo(): Boolean = undo.isNotEmpty()

    fun canRedo(): Boolean = redo.isNotEmpty()

    fun undo(): T? {
        if (canUndo()) redo.addLast(undo.removeLast())
        return undo.lastOrNull()
    }

    fun redo(): T? {
        val state = redo.removeLastOrNull() ?: return null
        undo.addLast(state)
        return state
    }
}
