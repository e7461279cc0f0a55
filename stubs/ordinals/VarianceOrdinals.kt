// Stand-in for the R8-built when-mapping of kotlin-reflect's Variance: a variance's position in the when.
package ordinals

object VarianceOrdinals {
    @JvmStatic
    fun ordinalOf(kind: Any?): Int = (kind as Enum<*>).ordinal
}
