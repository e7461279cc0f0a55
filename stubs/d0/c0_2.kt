// Stand-in for Compose foundation's R8-renamed LazyListState (d0.c0_2): the real type; c() = canScrollForward (home
// reads !c() as "the list is at its end", which shows its service list expanded).
package d0

import androidx.compose.foundation.lazy.LazyListState

typealias c0_2 = LazyListState

/** canScrollForward */
fun LazyListState.c(): Boolean = canScrollForward
