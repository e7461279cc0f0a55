/*
 * Holds two long-lived e1.d_2 objects built when the class loads, each wrapping one of the shared
 * AccountAppBarContent instances together with a fixed int key and false.
 */
package app.account;

public abstract class AccountComposables {
    public static final e1.d_2 TITLE_COMPOSABLE;
    public static final e1.d_2 BACK_COMPOSABLE;

    static {
        AccountAppBarContent accountAppBarContent;
        AccountAppBarContent accountAppBarContent2;
        accountAppBarContent = AccountAppBarContent.TITLE_INSTANCE;
        TITLE_COMPOSABLE = new e1.d_2(-2115252097, accountAppBarContent, false);
        accountAppBarContent2 = AccountAppBarContent.BACK_ICON_INSTANCE;
        BACK_COMPOSABLE = new e1.d_2(1368159838, accountAppBarContent2, false);
    }
}
