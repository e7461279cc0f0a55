/*
 * DialogFragment showing a fixed layout whose single OK button dismisses it. onCreate sets the
 * no-title CenterDialog style before the dialog is built and starts AppWarmupTask in
 * lifecycleScope, which cancels it if the fragment is destroyed. onCreateView inflates the layout
 * and stores the button and root in binding for onViewCreated to wire up.
 */
package removeobject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.track.Wrapper
import com.facebook.internal.q0
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

import ixvelio.app.remove.R

/**
 * Dialog shown when super erase has been unlocked.
 */
class VelvaVelUnlockDialog : DialogFragment() {

    private var binding: Wrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)

        lifecycleScope.launch {
            AppWarmupTask().warmup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)

        val root = inflater.inflate(R.layout.dialog_super_erase_unlock_success, container, false)
        // A missing button_ok fails at once with the resource's full name instead of a later null
        // error.
        val buttonOk = q0.K(R.id.button_ok, root) as MaterialButton?
        if (buttonOk == null) {
            val resourceName = root.resources.getResourceName(R.id.button_ok)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        val layout = root as LinearLayout
        binding = Wrapper(17, buttonOk, layout)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null, no click listener is set.
        binding?.let {
            (it.target as MaterialButton).setOnClickListener { dismiss() }
        }
    }
}
