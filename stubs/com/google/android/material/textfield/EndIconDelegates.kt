// Stand-ins for Material's R8-renamed TextInputLayout end-icon delegates (Material components is an Android-only
// AAR): c_2 the clear-text icon (i its edit text, q() shows the icon while there is text), i_2 the dropdown-menu
// icon (u() opens or closes the dropdown), t_2 the password toggle (f its edit text, q() marks the icon checked
// while the password is shown; in t_2.java, as its edit text is read as a Java field).
package com.google.android.material.textfield

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText

open class c_2(@JvmField val endIconView: View) {
    @JvmField var i: EditText? = null

    /** refreshIconState: the clear icon is shown only while the field has text. */
    fun q() {
        endIconView.visibility = if (i?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

open class i_2(@JvmField val autoCompleteTextView: AutoCompleteTextView) {
    /** showHideDropdown: the dropdown opens when closed and closes when open. */
    fun u() {
        if (autoCompleteTextView.isPopupShowing) autoCompleteTextView.dismissDropDown()
        else autoCompleteTextView.showDropDown()
    }
}
