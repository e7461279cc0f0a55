package f0

class f_2(@JvmField val e: d_2, @JvmField val d: Int) : () -> Any {

    override fun invoke(): Any =
        when (d) {
            // Both modes return e.l(); d makes no difference here.
            0 -> e.l()
            else -> e.l()
        }
}
