/*
 * Creates seven static e1.d_2 values once, when the class initializes, each pairing its own fixed
 * integer with a shared stateless lambda instance and false. Four wrap PremiumComposableLambda
 * constants, one wraps ProFeatureItems.INSTANCE and two wrap PlanFooterButtons constants, so every
 * use of a field reuses the same object.
 */
package app.premium;

public abstract class ComposableSingletons {
    public static final e1.d_2 EMPTY_CONTENT;

    public static final e1.d_2 CLOSE_ICON;

    public static final e1.d_2 FEATURE_ITEMS;

    public static final e1.d_2 ARROW_DOWN_ICON;

    public static final e1.d_2 FOOTER_PRIMARY;

    public static final e1.d_2 FOOTER_SECONDARY;

    public static final e1.d_2 ZERO_VALUE;

    static {
        // Reading PremiumComposableLambda's static fields here forces that class to initialize
        // first; its CLOSE_ICON_ALT constant is not wrapped.
        PremiumComposableLambda premiumComposableLambda = PremiumComposableLambda.EMPTY_CONTENT;
        EMPTY_CONTENT = new e1.d_2(641945756, premiumComposableLambda, false);
        PremiumComposableLambda premiumComposableLambda2 = PremiumComposableLambda.CLOSE_ICON;
        CLOSE_ICON = new e1.d_2(-1819499543, premiumComposableLambda2, false);
        ProFeatureItems proFeatureItems = ProFeatureItems.INSTANCE;
        FEATURE_ITEMS = new e1.d_2(406127930, proFeatureItems, false);
        PremiumComposableLambda premiumComposableLambda3 = PremiumComposableLambda.ARROW_DOWN_ICON;
        ARROW_DOWN_ICON = new e1.d_2(-428504339, premiumComposableLambda3, false);
        // FOOTER_PRIMARY wraps TERMS_BUTTON and FOOTER_SECONDARY wraps RESTORE_BUTTON, so the
        // field names differ from the constant names.
        PlanFooterButtons planFooterButtons = PlanFooterButtons.TERMS_BUTTON;
        FOOTER_PRIMARY = new e1.d_2(2108973128, planFooterButtons, false);
        PlanFooterButtons planFooterButtons2 = PlanFooterButtons.RESTORE_BUTTON;
        FOOTER_SECONDARY = new e1.d_2(-887057103, planFooterButtons2, false);
        PremiumComposableLambda premiumComposableLambda4 = PremiumComposableLambda.ZERO_VALUE;
        ZERO_VALUE = new e1.d_2(10790337, premiumComposableLambda4, false);
    }
}
