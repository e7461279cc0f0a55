package databinding

import android.widget.LinearLayout
import android.widget.TextView

/** View binding of bottom_sheet_photo_selection_guide: its root and its Next button. */
class BottomSheetPhotoSelectionGuideBinding(val root: LinearLayout, val tvNext: TextView)
