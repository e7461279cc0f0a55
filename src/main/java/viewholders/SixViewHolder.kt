package viewholders

/** A six-slot view holder (R8 merged the app's bindings of this shape): the template strip fills its slots after inflating. */
class SixViewHolder {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
}
