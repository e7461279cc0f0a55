// Stand-ins for kotlin-reflect's R8-renamed annotation-argument helpers: b_2's switch map of the proto
// value types (vo.c_2, in order, to cases 1..13) and j(values, type), an ArrayValue of that type.
package np

object b_2 {
    @JvmField val `$SwitchMap$vo$c_2` = IntArray(vo.c_2.values().size) { it + 1 }
}

fun j(values: List<fp.g_2>, type: rp.b0_2): fp.g_2 = fp.b_2(values, type)
