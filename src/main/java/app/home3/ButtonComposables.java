/*
 * Keeps two static e1.d_2 values built from integer keys, EditorState lambdas and false.
 */
package app.home3;

public abstract class ButtonComposables {

    public static final e1.d_2 primaryLambda = new e1.d_2(-661453515, EditorState.ComposeLambda1, false);

    public static final e1.d_2 secondaryLambda = new e1.d_2(920634000, EditorState.ComposeLambda2, false);
}
