// Stand-in for Compose foundation's R8-renamed pager API: d_2 = PagerState (j() its currentPage), k_2 = PageSize,
// and PagerStateKt's rememberPagerState (m0_2.b, in PagerStateInternals.kt).
package f0

import androidx.compose.foundation.pager.PagerState

typealias d_2 = PagerState
typealias k_2 = androidx.compose.foundation.pager.PageSize

/** currentPage */
fun PagerState.j(): Int = currentPage
