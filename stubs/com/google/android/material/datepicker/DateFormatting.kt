// Stand-ins for Material date picker internals (com.google.android.material.datepicker): h_2, its date field's
// text watcher (a the field's layout, b the date format it expects, a() what it does once a typed date was found
// invalid: TaskRunnable kind 23 shows the invalid-format error first), and g0_2, its UTC date helpers (f() today's
// calendar in UTC). No date picker is shown in the app.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

abstract class h_2(@JvmField val a: TextInputLayout, @JvmField val b: DateFormat) {
    abstract fun a()
}

object g0_2 {
    @JvmStatic
    fun f(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
