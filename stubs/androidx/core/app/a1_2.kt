// Stand-in for an R8-merged view-binding holder (R8 merged several of the app's generated view bindings into
// one class under this name): up to four views in fields a..d, as the collage's LayoutMenuView and
// PhotoCollageLayoutItemView fill them.
package androidx.core.app

import android.view.View

class a1_2() {
    @JvmField var a: View? = null
    @JvmField var b: View? = null
    @JvmField var c: View? = null
    @JvmField var d: View? = null

    constructor(a: View, b: View, c: View, d: View) : this() {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
    }

    /** The same merged class as an item runner (Wrapper's item callback): runs [task] for [item]. */
    fun m(item: Any?, task: Runnable) {
        task.run()
    }
}
