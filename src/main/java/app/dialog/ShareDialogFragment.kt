/*
 * Shows a centered dialog from the dialog_share layout, logs an analytics event on creation, and
 * binds three of its buttons to ShareDialogClickListener with modes 0, 1 and 2. onCreateView
 * checks that every required child exists before building the binding. onDestroyView clears the
 * binding, and onViewCreated skips wiring whenever it is null. One of the three buttons is hidden
 * as soon as it is wired.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.holder.EditorSubMenuStockBinding
import com.ralnevan.insight.constants.OeNL
import com.facebook.internal.q0
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

class ShareDialogFragment : DialogFragment() {
    private var binding: EditorSubMenuStockBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        // Logged once per fragment creation with an empty parameter bundle.
        Firebase.analytics.logEvent(OeNL.WojlYrT, Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The rounded background is applied to the dialog window; the safe calls make this a no-op
        // when no window is available.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)

        val view = inflater.inflate(R.layout.dialog_share, container, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.btnClose
        // Only the first three buttons are kept for the binding. The remaining five children are
        // checked for presence only, and the first null ends the chain.
        val btnClose = q0.K(R.id.btnClose, view) as ImageButton?
        if (btnClose != null) {
            missingId = R.id.btnExit
            val btnExit = q0.K(R.id.btnExit, view) as LinearLayout?
            if (btnExit != null) {
                missingId = R.id.btnShare
                val btnShare = q0.K(R.id.btnShare, view) as LinearLayout?
                if (btnShare != null) {
                    missingId = R.id.ivShareImage
                    if (q0.K(R.id.ivShareImage, view) as ImageView? != null) {
                        missingId = R.id.tvCancel
                        if (q0.K(R.id.tvCancel, view) as TextView? != null) {
                            missingId = R.id.tvConfirm
                            if (q0.K(R.id.tvConfirm, view) as TextView? != null) {
                                missingId = R.id.tvShareBody
                                if (q0.K(R.id.tvShareBody, view) as TextView? != null) {
                                    missingId = R.id.tvShareTitle
                                    if (q0.K(R.id.tvShareTitle, view) as TextView? != null) {
                                        // Reached only when all eight children exist; the root
                                        // must be a ConstraintLayout or this cast throws.
                                        val root = view as ConstraintLayout
                                        binding = EditorSubMenuStockBinding(root, btnClose, btnExit, btnShare)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected while the fragment outlives its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The let guards against a null binding, so no listener is set if the view was torn down
        // first.
        binding?.let { bind ->
            (bind.first as ImageButton).setOnClickListener(ShareDialogClickListener(this, 0))
            (bind.third as LinearLayout).setOnClickListener(ShareDialogClickListener(this, 1))

            val btnExit = bind.second as LinearLayout
            // The button is hidden but still given mode 2, so that listener only runs if the view
            // is made visible elsewhere.
            btnExit.isVisible = false
            btnExit.setOnClickListener(ShareDialogClickListener(this, 2))
        }

    }

}
