// Stand-in for androidx.core's R8-renamed ViewCompat.Api26Impl: read(view) = view.getAutofillId().
package viewcompat

import android.view.View
import android.view.autofill.AutofillId

object ViewApi26 {
    @JvmStatic
    fun read(view: View): AutofillId? = view.autofillId
}
