package app.home3;

/**
 * Three holders built once at class load; the first wraps an EditorState lambda.
 */
public abstract class ListComposables {

    // app.home3.EditorState (its ComposableSingletons; no file holds it):
    // public static final e1.d_2 firstLambda = new e1.d_2(1157263221, EditorState.ComposeLambda0, false);

    public static final e1.d_2 secondLambda = new e1.d_2(-1752922570, PremiumComposables.INSTANCE.getCloseIcon(), false);

    public static final e1.d_2 thirdLambda = new e1.d_2(2035078461, PremiumComposables.INSTANCE.getAlternateCloseIcon(), false);
}
