// Stand-in for Navigation's R8-renamed NavOptionsBuilder (navigation.AssetSelection), as m_2.I
// (navOptions { ... }) fills and reads it: launch-single-top, restore-state, the pop-up-to destination
// (-1 none) and its inclusive flag, and the NavOptions builder they are copied onto.
package navigation;

public final class AssetSelection {
    public boolean singleTop;
    public boolean restoreState;
    public int targetId = -1;
    public boolean inclusive;
    public final ButtonConfig config = new ButtonConfig();
}
