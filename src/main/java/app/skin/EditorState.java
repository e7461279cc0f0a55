/*
 * An abstract base type with no members, which IdleState extends.
 */
package app.skin;

public abstract class EditorState {
}
