// Stand-in for Compose foundation's R8-renamed lazy-layout semantics node (internal in the desktop jar):
// o is the semantic state its scroll-to-index action drives.
package androidx.compose.foundation.lazy.layout

class c1_2(@JvmField val o: y0_2)
