package viewholders

/**
 * The app's R8-merged holder of a custom view's bound children: six untyped slots, filled after the
 * views are looked up (the editor's template menu: tabs, loading, dividers, revert button, list).
 */
class SixViewHolder {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
}
