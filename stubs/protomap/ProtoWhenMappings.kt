// Stand-in for the R8-kept $WhenMappings of kotlin-reflect's ProtoEnumFlags (protomap): each enum's ordinal to
// its case number in the when (kinds DECLARATION..SYNTHESIZED 1..4; visibilities INTERNAL 1, PRIVATE 2,
// PROTECTED 4, PUBLIC 5, PRIVATE_TO_THIS 3, LOCAL 6).
package protomap

object ProtoWhenMappings {
    @JvmField val kindSwitch: IntArray = intArrayOf(1, 2, 3, 4)

    @JvmField val visibilitySwitch: IntArray = intArrayOf(1, 2, 4, 5, 3, 6)
}
