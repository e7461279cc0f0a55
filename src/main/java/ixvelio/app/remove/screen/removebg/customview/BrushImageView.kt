package ixvelio.app.remove.screen.removebg.customview

import java.util.Stack

/**
 * The brush layer of RemoveBackgroundEditorView (the app's missing class, written from its callers: the cut-out
 * editor reads undoStrokes, EditorClickListener redoHistory): the masks of the strokes drawn, the one shown last
 * on top, and those undone.
 */
class BrushImageView {
    var undoStrokes: Stack<Any?> = Stack()
    var redoHistory: Stack<Any?> = Stack()
}
