/*
 * Builds two static e1.d_2 values once at class load, each from one of the
 * WalkthroughContentComposer singletons with the flag false. backButtonComposable comes from kind
 * 0, and sliderComposable comes from kind 1.
 */
package app.onboarding;

public abstract class WalkthroughComposables {
    public static final e1.d_2 backButtonComposable;
    public static final e1.d_2 sliderComposable;

    static {
        WalkthroughContentComposer walkthroughContentComposer = WalkthroughContentComposer.backButtonContent;
        backButtonComposable = new e1.d_2(1822303825, walkthroughContentComposer, false);
        WalkthroughContentComposer sliderContentComposer = WalkthroughContentComposer.sliderLabelContent;
        sliderComposable = new e1.d_2(1632083039, sliderContentComposer, false);
    }
}
