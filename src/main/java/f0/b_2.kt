package f0

class b_2 : (f1.b_2, d_2) -> Any {

    /**
     * Three values; the middle one is clamped to the range -0.5 to 0.5.
     */
    override fun invoke(scope: f1.b_2, state: d_2): Any =
        listOf(
            state.j(),
            state.c.c.l().coerceIn(-0.5f, 0.5f),
            state.l()
        )

    companion object {
        @JvmField
        val d = b_2()
    }
}
