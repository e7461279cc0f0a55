// Stand-in for Compose foundation's R8-renamed pager types (androidx.compose.foundation.pager):
// d_2 PagerState, k_2 PageSize, the real types under the used names.
package f0

typealias d_2 = androidx.compose.foundation.pager.PagerState
typealias k_2 = androidx.compose.foundation.pager.PageSize
