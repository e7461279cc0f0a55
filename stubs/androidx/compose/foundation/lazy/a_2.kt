// Stand-in for Compose foundation's R8-renamed LazyItemScope (the receiver of a lazy list's item
// content), for hand-lowered item content typed with it.
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
