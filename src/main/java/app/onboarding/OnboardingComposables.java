/*
 * Builds one static e1.d_2 at class load from the SkipButtonContent singleton and the flag false.
 */
package app.onboarding;

public abstract class OnboardingComposables {
    public static final e1.d_2 onboardingComposable;

    static {
        SkipButtonContent skipButtonContent = SkipButtonContent.INSTANCE;
        onboardingComposable = new e1.d_2(294775031, skipButtonContent, false);
    }
}
