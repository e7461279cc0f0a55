package confirm

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Background generation's question before a made background opens in the editor: the picture drawn for
 * [template]; OK answers under "BackgroundGenerationConfirmDialogFragment" (ConfirmResultListener), Cancel only
 * closes. Set [template] before showing it.
 */
class BackgroundGenerationConfirmDialogFragment : DialogFragment() {
    var template: Template? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preview = ImageView(requireContext()).apply {
            adjustViewBounds = true
            template?.background?.image?.path?.let { setImageBitmap(BitmapFactory.decodeFile(it)) }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(template?.title)
            .setView(preview)
            .setPositiveButton(R.string.common_ok) { _, _ -> setFragmentResult("BackgroundGenerationConfirmDialogFragment", bundleOf("data" to true)) }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
    }
}
