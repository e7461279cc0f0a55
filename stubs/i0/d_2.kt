// Stand-in for Compose foundation's R8-renamed RoundedCornerShape (i0.d_2): the real type.
package i0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
