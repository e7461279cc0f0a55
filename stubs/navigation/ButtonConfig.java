// Stand-in for Navigation's R8-renamed NavOptions.Builder (navigation.ButtonConfig) as m_2.I fills it:
// build() hands the copied values on to the real androidx.navigation.NavOptions.Builder.
package navigation;

import androidx.navigation.NavOptions;

public final class ButtonConfig {
    public boolean singleTop;
    public boolean restoreState;
    public int targetId = -1;
    public boolean saveState;
    public boolean inclusive;

    public NavOptions build() {
        return new NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setRestoreState(restoreState)
                .setPopUpTo(targetId, inclusive, saveState)
                .build();
    }
}
