// Stand-ins for kotlin-reflect's R8-renamed ProtoBuf.Annotation (g_2: c the class id, d the arguments),
// its Argument (e_2: c the name id, d the value), Value (d_2) and Value.Type (c_2).
package vo

class g_2(@JvmField val c: Int, @JvmField val d: List<e_2>)

class e_2(@JvmField val c: Int, @JvmField val d: d_2)

enum class c_2 { BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY }

/**
 * c the type, m the flags, d an integer, e a float, f a double, g a string id, h a class id, i an enum
 * entry's name id, j an annotation, k array elements, l array dimensions.
 */
class d_2(@JvmField val c: c_2?) {
    @JvmField var m = 0
    @JvmField var d = 0L
    @JvmField var e = 0f
    @JvmField var f = 0.0
    @JvmField var g = 0
    @JvmField var h = 0
    @JvmField var i = 0
    lateinit var j: g_2
    @JvmField var k: List<d_2> = emptyList()
    @JvmField var l = 0
}
