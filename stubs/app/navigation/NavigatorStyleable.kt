// Stand-in for navigation-fragment's R.styleable (R8 moved it into app.navigation): DialogFragmentNavigator's attributes, android:name.
package app.navigation

object NavigatorStyleable {
    @JvmField
    val dialogFragmentNavigator = intArrayOf(android.R.attr.name)
}
