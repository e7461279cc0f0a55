package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Navigation from a fragment (ClickActionHandler kind 3): navigatorOf(host).navigate() goes up from the host's destination. */
object NavigationExtensions {
    fun navigatorOf(host: Fragment) = Navigator(host)

    class Navigator(private val host: Fragment) {
        fun navigate() {
            host.findNavController().navigateUp()
        }
    }
}
