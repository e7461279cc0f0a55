// Stand-in for media3's R8-renamed DefaultTrackSelector.Parameters (a6.j) and its Builder (a6.i_2): what the track
// selection is asked for. a(type) clears the chosen tracks of a track type (back to automatic), e(type) enables the
// type again, u is the builder's ignored-text-selection flags field. j(builder) builds the parameters.
package a6

class j(builder: i_2) {
    @JvmField val clearedTypes: Set<Int> = builder.clearedTypes.toSet()
    @JvmField val disabledTypes: Set<Int> = builder.disabledTypes.toSet()
    @JvmField val u: Int = builder.u
}

class i_2(parameters: j?) {
    internal val clearedTypes = parameters?.clearedTypes.orEmpty().toMutableSet()
    internal val disabledTypes = parameters?.disabledTypes.orEmpty().toMutableSet()
    @JvmField var u: Int = parameters?.u ?: 0

    /** clearOverridesOfType: the type's tracks picked automatically again. */
    fun a(trackType: Int): i_2 = apply { clearedTypes += trackType }

    /** setTrackTypeDisabled(type, false): the type played again. */
    fun e(trackType: Int): i_2 = apply { disabledTypes -= trackType }
}
