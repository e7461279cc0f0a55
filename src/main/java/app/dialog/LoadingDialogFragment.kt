/*
 * Shows a non-cancelable loading dialog with no title bar and no dimming behind it, titled from
 * the "bundle_title" argument.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingDialogBinding
import ixvelio.app.remove.R

class LoadingDialogFragment : DialogFragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so a recreated view returns
     * the same root.
     */
    private val binding by lazy {
        LoadingDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With isCancelable false, back presses and outside taps do not dismiss the dialog; only
        // code can.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed; the safe calls
        // skip this when there is no window.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title argument shows empty text.
        binding.tvTitle.text = arguments?.getString("bundle_title") ?: ""

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        }

    }


}
