// Stand-in for an R8-merged class (under an AppCompat package name) that holds several of the app's generated view
// bindings in one: seven untyped slots b..h, b the root view (the daily-limit sheet's binding among them).
// i4_2(kind) is the same class used as a generated Dagger component (Wrapper.build fills its provider slots).
package androidx.appcompat.widget

class i4_2(
    @JvmField var b: Any?,
    @JvmField var c: Any?,
    @JvmField var d: Any?,
    @JvmField var e: Any?,
    @JvmField var f: Any?,
    @JvmField var g: Any?,
    @JvmField var h: Any?,
) {
    constructor(kind: Int) : this(null, null, null, null, null, null, null)
}
