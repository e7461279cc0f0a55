// Stand-in for Compose animation's R8-renamed EnterTransition (v.m0_2) and ExitTransition (v.n0_2): the real types.
package v

typealias m0_2 = androidx.compose.animation.EnterTransition
typealias n0_2 = androidx.compose.animation.ExitTransition
