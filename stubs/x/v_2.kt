// Stand-in for Compose foundation's R8-renamed BorderStroke (x.v_2): the real type.
package x

typealias v_2 = androidx.compose.foundation.BorderStroke
