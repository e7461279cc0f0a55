package sheet

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet's state callback (the app's merged class, written from its caller here,
 * PhotoSelectionGuideSheet's kind 3 on its dialog): a sheet swiped away (hidden) dismisses its dialog.
 */
class SheetStateCallback(private val target: Any, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) (target as Dialog).dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
