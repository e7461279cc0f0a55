// Stand-in for navigation-common's NavigatorState as R8 moved it into app.nav (the library's FragmentViewObserver names
// it there): the served class.
package app.nav

typealias NavigatorState = androidx.navigation.NavigatorState
