/*
 * Supplies two fixed composable bodies for an account app bar, picked by an int variant. Variant 0
 * passes the account setting label string to n4.b. Every other variant passes the back-arrow
 * drawable to z0_2.a. Two shared instances are built once when the class loads and are then
 * reused, and AccountComposables wraps each of them.
 */
package app.account;

import ixvelio.app.remove.R;

import app.lambdas.n4;
import app.lambdas.z0_2;

import kotlin.Unit;

public final class AccountAppBarContent implements kotlin.jvm.functions.Function2 {
    /**
     * Built with variant 1, so invoke takes the default branch for it.
     */
    public static final AccountAppBarContent BACK_ICON_INSTANCE;
    public static final AccountAppBarContent TITLE_INSTANCE;
    /**
     * Only 0 picks the title branch. Any other value, not just 1, picks the icon branch.
     */
    public final int variant;

    static {
        AccountAppBarContent accountAppBarContent;
        AccountAppBarContent accountAppBarContent2;
        accountAppBarContent = new AccountAppBarContent(0);
        TITLE_INSTANCE = accountAppBarContent;
        accountAppBarContent2 = new AccountAppBarContent(1);
        BACK_ICON_INSTANCE = accountAppBarContent2;
    }

    public AccountAppBarContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Nothing is drawn when changed & 3 equals 2 and composer.getSkipping() is true, for example with
        // changed 2 or 6.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            switch (variant) {
                case 0:
                    n4.b(com.facebook.appevents.i_2.J(R.string.setting_label_account, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                default:
                    // The drawable is looked up with the composer and the value 6. The result goes
                    // to z0_2.a along with the fixed values 48 and 12.
                    z0_2.a(com.facebook.appevents.g_2.p(R.drawable.ic_baseline_arrow_back_24, composer, 6), null, null, 0L, composer, 48, 12);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
