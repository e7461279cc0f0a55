package app.host

import androidx.fragment.app.Fragment

/**
 * A fragment that hosts a controller (the app's missing class, written from its caller: IndexedLambda kind 15
 * makes its HostFragmentController).
 */
open class HostFragment : Fragment()

/** The controller of a HostFragment (IndexedLambda kind 15), made for that fragment. */
class HostFragmentController(val fragment: HostFragment)
