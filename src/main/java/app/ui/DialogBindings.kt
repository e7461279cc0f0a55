package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

// View bindings of the dialog layouts that IndexedLambda's cases 16-23 inflate and bind (each case looks the
// views up, throws for a missing one, and builds the binding with the views it keeps).

/** layout/dialog_confirm.xml (IndexedLambda kind 16, ConfirmDialogFragment). */
class DialogConfirmBinding(
    val root: LinearLayout,
    val tvCancel: TextView,
    val tvConfirm: TextView,
    val tvContent: TextView,
    val tvTitle: TextView,
    val vCancel: LinearLayout,
    val vConfirm: LinearLayout,
)

/** layout/error_popup.xml (IndexedLambda kind 17, ErrorDialog). */
class ErrorPopupBinding(
    val root: ConstraintLayout,
    val imgMain: ImageView,
    val tvContent: TextView,
    val tvTitle: TextView,
    val vGoSetting: LinearLayout,
)

/** layout/loading_dialog.xml (IndexedLambda kind 18, LoadingDialog). */
class LoadingDialogBinding(
    val root: ConstraintLayout,
    val vContent: TextView,
    val vSpinner: ImageView,
)

/** layout/dialog_permission.xml (IndexedLambda kind 19, ConfirmDialog). */
class DialogPermissionBinding(
    val root: ConstraintLayout,
    val vCancel: LinearLayout,
    val vGoSetting: LinearLayout,
)

/** layout/save_image_success_dialog.xml (IndexedLambda kind 21, LoadingDialogFragment). */
class SaveImageSuccessDialogBinding(
    val root: ConstraintLayout,
    val vContent: TextView,
)

/** layout/download_enhance_image_selection_dialog.xml (IndexedLambda kind 22, ServicePickerSheet). */
class DownloadEnhanceImageSelectionDialogBinding(
    val root: LinearLayout,
    val divider: View,
    val ivClose: ImageView,
    val tvSale: TextView,
    val vFree: ConstraintLayout,
    val vPro: ConstraintLayout,
)

/** layout/dialog_common.xml (IndexedLambda kind 23, ActionDialog). */
class DialogCommonBinding(
    val root: LinearLayout,
    val ivIcon: ImageView,
    val tvContent: TextView,
    val tvTitle: TextView,
    val vPrimary: AppCompatButton,
    val vSecondary: AppCompatButton,
)
