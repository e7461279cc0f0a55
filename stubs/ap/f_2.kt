// Stand-in for kotlin-reflect's R8-renamed Name (f_2; b() = asString) and ClassId (b_2).
package ap

class f_2(private val name: String) {
    fun b(): String = name

    override fun toString(): String = name
}

class b_2
