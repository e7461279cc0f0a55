package ixvelio.app.remove.screen.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetPhotoSelectionGuideBinding
import sheet.SheetStateCallback
import ixvelio.app.remove.R
import ui.setOnClickAction

class PhotoSelectionGuideSheet : BottomSheetDialogFragment() {

    var binding: BottomSheetPhotoSelectionGuideBinding? = null

    companion object {
        @JvmField
        val aiFeatureKeys: Set<String> =
            arrayOf("ai_skin", "anime", "hair_ai").toSet()

        /** Shows the guide over the picker for the AI tools that need a clear face ([aiFeatureKeys]); others get none. */
        fun show(fragmentManager: FragmentManager, featureName: String) {
            if (featureName in aiFeatureKeys) PhotoSelectionGuideSheet().show(fragmentManager, "PhotoSelectionGuideSheet")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        // Logged on every creation, including recreation after a configuration change.
        vf.a_2.a().a.zzy("PASSPORT_MAKER_PHOTO_GUIDE_LAUNCH", bundle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
            behavior.state = 3
            behavior.addBottomSheetCallback(SheetStateCallback(this, 3))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.bottom_sheet_photo_selection_guide, container, false)
        // The binding is built by hand. A missing tv_next fails immediately, with its resource
        // name in the message.
        val tvNext = com.facebook.internal.q0.K(R.id.tv_next, root) as TextView?
        if (tvNext == null) {
            val resourceName = root.resources.getResourceName(R.id.tv_next)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a LinearLayout, or this cast throws.
        val layout = root as LinearLayout
        binding = BottomSheetPhotoSelectionGuideBinding(layout, tvNext)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept. binding is null between here and the next
        // onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView set binding just before this call.
        val binding = this.binding!!
        // The click action is attached to the whole root, not only tv_next.
        binding.root.setOnClickAction(GuideSheetClickAction(this, 1))
    }
}
