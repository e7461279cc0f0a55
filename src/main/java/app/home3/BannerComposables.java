/*
 * Keeps two static e1.d_2 values, each built once from an integer key, a PremiumComposables lambda
 * and false.
 */
package app.home3;

public abstract class BannerComposables {

    public static final e1.d_2 primaryLambda = new e1.d_2(1701960769, PremiumComposables.INSTANCE.getHomeScreenHost(), false);

    public static final e1.d_2 secondaryLambda = new e1.d_2(-1751620214, PremiumComposables.INSTANCE.getSelectedChip(), false);
}
