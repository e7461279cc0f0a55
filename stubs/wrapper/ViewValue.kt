// Stand-in for androidx.core's R8-renamed AutofillIdCompat: of(id) = toAutofillIdCompat, toAutofillId the
// platform id.
package wrapper

import android.view.autofill.AutofillId

class ViewValue private constructor(private val id: AutofillId) {
    fun toAutofillId(): AutofillId = id

    companion object {
        @JvmStatic
        fun of(id: AutofillId?): ViewValue? = id?.let { ViewValue(it) }
    }
}
