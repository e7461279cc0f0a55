package sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The dialog of the app's action sheets: a bottom sheet dialog in the theme the sheet names (ActionSheetStyle). */
open class ActionSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
