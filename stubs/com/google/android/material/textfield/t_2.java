// Stand-in for Material's R8-renamed password-toggle end-icon delegate (see EndIconDelegates.kt): f its edit
// text, q() marks the icon checked while the password shows in plain text.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class t_2 {
    public final View endIconView;
    public EditText f;

    public t_2(View endIconView) {
        this.endIconView = endIconView;
    }

    /** refreshIconState. */
    public void q() {
        endIconView.setActivated(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
