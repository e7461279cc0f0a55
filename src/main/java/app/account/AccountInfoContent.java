/*
 * Builds the account info screen body as a composable Function2 tied to an AccountInfoActivity.
 * Variant 0 remembers three AccountInfoActionEffect callbacks, numbered 0, 1 and 2, each in its
 * own replace group, and hands them in that order to com.bumptech.glide.f_2.b. Any other variant
 * passes nt.c_2.a a new variant-0 instance wrapped by e1.e_2.c, so the outer and inner instances
 * share the same activity.
 */
package app.account;

import ixvelio.app.remove.screen.account.AccountInfoActivity;

import kotlin.Unit;

public final class AccountInfoContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Captured by all three callbacks. When composer.changed reports that it differs, each
     * callback is rebuilt.
     */
    public final AccountInfoActivity activity;

    public AccountInfoContent(AccountInfoActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    // variant 0 draws the account content; any other variant wraps variant 0
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Drawing is skipped only when the low two bits of changed equal 2 and
                // composer.getSkipping() is true. For example, changed 6 gives 6 & 3 = 2.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each callback sits in its own replace group with a distinct key, so the
                    // three remembered slots stay separate across recompositions.
                    composer.startReplaceGroup(937895913);
                    AccountInfoActivity accountInfoActivity = this.activity;
                    boolean activityChanged = composer.changed(accountInfoActivity);
                    Object remembered = composer.rememberedValue();
                    Object empty = w0.l_2.a;
                    // The callback is rebuilt when the activity differs from the last composition
                    // or when the slot holds w0.l_2.a. The new callback is stored so that later
                    // passes reuse it instead of allocating again.
                    if (activityChanged || remembered == empty) {
                        remembered = new AccountInfoActionEffect(accountInfoActivity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(937904579);
                    boolean activityChanged2 = composer.changed(accountInfoActivity);
                    Object remembered2 = composer.rememberedValue();
                    if (activityChanged2 || remembered2 == empty) {
                        remembered2 = new AccountInfoActionEffect(accountInfoActivity, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) remembered2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(937908905);
                    boolean activityChanged3 = composer.changed(accountInfoActivity);
                    Object remembered3 = composer.rememberedValue();
                    if (activityChanged3 || remembered3 == empty) {
                        remembered3 = new AccountInfoActionEffect(accountInfoActivity, 2);
                        composer.updateRememberedValue(remembered3);
                    }
                    kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) remembered3;
                    composer.endReplaceGroup();
                    // The argument order action, action2, action3 fixes which
                    // AccountInfoActionEffect index feeds each parameter. Swapping them would
                    // reassign indexes 0, 1 and 2 among the slots.
                    com.bumptech.glide.f_2.b(action, action2, action3, null, null, composer, 0);
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A new variant-0 instance is created on each pass that is not skipped. It
                    // goes to e1.e_2.c with a fixed key and the composer, and the result is cast
                    // to Function2.
                    nt.c_2.a(false, (kotlin.jvm.functions.Function2) e1.e_2.c(-258229303, new AccountInfoContent(this.activity, 0), composer2), composer2, 48, 1);
                }
                return unit;
        }
    }
}
