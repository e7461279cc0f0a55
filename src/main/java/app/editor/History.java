/*
 * Holds the editor's undo and redo stacks of EditorAction entries, both created empty.
 */
package app.editor;

import java.util.Stack;

public final class History {
    public final Stack<EditorAction> undo = new Stack<>();
    public final Stack<EditorAction> redo = new Stack<>();
}
