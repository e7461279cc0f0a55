package app.navigation

import androidx.navigation.NavController

/**
 * Navigation callbacks of the nav-graph destinations, one class for several kinds (R8 merged them).
 * Kind 2 (the onboarding walkthrough's back) goes back one destination. The other kinds the tree
 * makes (0, 1 in app/auth, 5 in the picker) belong to screens not written yet.
 */
class NavControllerAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as NavController).popBackStack()
            else -> throw UnsupportedOperationException("NavControllerAction kind $kind")
        }
    }
}
