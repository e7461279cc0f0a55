package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's base for its bottom sheets (the app's missing class; its subclasses override only the fragment's
 * own members): a Material bottom sheet dialog fragment.
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment()
