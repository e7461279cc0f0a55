package app.track

/**
 * The options a Wrapper builds (its one-argument constructor starts one for every kind but 4; the setters fill
 * it, buildOptions hands it out). Written from Wrapper, its only user: unset values stay null.
 */
class Options {
    var firstFlag: Boolean? = null
    var secondFlag: Boolean? = null
    var thirdFlag: Boolean? = null
    var firstInt: Int? = null
    var secondInt: Int? = null
    var thirdInt: Int? = null
    var fourthInt: Int? = null
    var fifthInt: Int? = null
    var sixthInt: Int? = null
    var firstFloat: Float? = null
    var secondFloat: Float? = null
}
