// Stand-ins for kotlin-reflect's R8-renamed constant values of annotation arguments: g_2 ConstantValue
// (a(module) its type), b_2 ArrayValue, d_2 Byte, e_2 Char, u_2 Short, k_2 Int, s_2 Long, w_2 unsigned,
// c_2 Float/Double/Boolean, v_2 String, r_2 KClass, i_2 Enum, a_2 Annotation values; j(message) an ErrorValue.
package fp

open class g_2(val value: Any?) {
    open fun a(module: bo.w_2): rp.b0_2 = module.b().a(value)

    override fun toString(): String = value.toString()
}

class b_2(val a: List<g_2>, private val type: rp.b0_2) : g_2(a) {
    override fun a(module: bo.w_2): rp.b0_2 = type
}

class d_2(value: Byte) : g_2(value)
class e_2(value: Char) : g_2(value)
class u_2(value: Short) : g_2(value)
class k_2(value: Int) : g_2(value)
class s_2(value: Long) : g_2(value)
class w_2(value: Any) : g_2(value)
class c_2(value: Any) : g_2(value)
class v_2(value: String) : g_2(value)
class r_2(val classId: ap.b_2, val arrayDimensions: Int) : g_2(classId)
class i_2(val enumClassId: ap.b_2, val enumEntryName: ap.f_2) : g_2(enumEntryName)
class a_2(value: Any) : g_2(value)

class ErrorValue(val message: String) : g_2(message)

fun j(message: String): g_2 = ErrorValue(message)
