// Stand-in for an R8-merged class (under an AppCompat package name) that holds several of the app's generated view
// bindings in one: seven untyped slots b..h, b the root view (the daily-limit sheet's binding among them).
package androidx.appcompat.widget

class i4_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
)
