/*
 * Keeps two static e1.d_2 values, each built from an integer key, a PremiumComposables lambda and
 * false.
 */
package app.home3;

public abstract class DialogComposables {

    public static final e1.d_2 primaryLambda = new e1.d_2(-1548567326, PremiumComposables.INSTANCE.getMenuIcon(), false);

    public static final e1.d_2 secondaryLambda = new e1.d_2(1627550965, PremiumComposables.INSTANCE.getProBadge(), false);
}
