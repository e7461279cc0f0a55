/*
 * A full-height bottom sheet shows one image, whose URL is passed in the arguments, and closes
 * when either of its buttons is tapped. Every dismissal, whether from a button, a drag or an
 * outside tap, posts "premium_result" with false. The caller therefore hears back once for each
 * close.
 */
package ixvelio.app.remove.screen.aiart

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.BottomSheetTryOnBinding

class TryOnBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: BottomSheetTryOnBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetTryOnBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here drops the view references once the view is gone, even though
        // the fragment may live on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Sent after the dialog closes, and the value is false however the sheet was dismissed.
        setFragmentResult(
            "premium_result", bundleOf(
                "bundle_premium_result" to false
            )
        )
    }

    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Full height plus skipCollapsed makes the sheet open fully expanded and close without
            // stopping at a peek height.
            BottomSheetBehavior.from(bottomSheet!!).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireNotNull(binding)

        val url = arguments?.getString("bundle_image_url")

        binding.image.load(url)

        binding.tryOnButton.setOnClickListener {
            // Both buttons only dismiss, and the outcome still reaches the caller through
            // onDismiss.
            this.dismiss()
        }

        binding.closeButton.setOnClickListener {
            this.dismiss()
        }

    }

    /**
     * Builds the dialog with ActionSheetStyle, and onStart then finds its design_bottom_sheet view
     * to resize it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.ActionSheetStyle,
        )
    }
}
