// Stand-in for an SDK's R8-renamed named-metadata pair (lh.d_2): a name and its rh.a_2 metadata.
package lh

data class d_2(val name: String, val metadata: rh.a_2)
