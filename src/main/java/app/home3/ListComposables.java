package app.home3;

/**
 * Three holders built once at class load; the first wraps an EditorState lambda.
 */
public abstract class ListComposables {

    public static final e1.d_2 firstLambda = new e1.d_2(1157263221, EditorState.ComposeLambda0, false);

    public static final e1.d_2 secondLambda = new e1.d_2(-1752922570, PremiumComposables.ComposeLambda4, false);

    public static final e1.d_2 thirdLambda = new e1.d_2(2035078461, PremiumComposables.ComposeLambda5, false);
}
