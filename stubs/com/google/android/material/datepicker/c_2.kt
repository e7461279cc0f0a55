// Stand-in for an R8-merged class (under a Material date-picker package name) that holds several of the app's generated
// view bindings in one: eight untyped slots, a_5 the root view (the premium sheet's binding among them).
package com.google.android.material.datepicker

class c_2(
    @JvmField val a_5: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
)
