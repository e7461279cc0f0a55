// Stand-in for Material Components' TabLayout.BaseOnTabSelectedListener (a Java interface in the
// Android-only AAR; being Java, implementers may take the tab as nullable or not, as in the library).
package com.google.android.material.tabs;

public interface BaseOnTabSelectedListener {
    void onTabSelected(TabLayout.Tab tab);

    default void onTabUnselected(TabLayout.Tab tab) {}

    default void onTabReselected(TabLayout.Tab tab) {}
}
