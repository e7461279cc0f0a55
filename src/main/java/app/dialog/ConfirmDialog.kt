/*
 * Asks the user to confirm or cancel in a centred, untitled dialog that back presses and outside
 * touches cannot close. Confirm runs the optional callback and then dismisses. Cancel only
 * dismisses.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.remove.support.ConfirmDialogBinding
import ixvelio.app.remove.R

class ConfirmDialog : DialogFragment() {

  private val binding by lazy { ConfirmDialogBinding.inflate(layoutInflater) }

  var callback: (() -> Unit)? = null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set in onCreate, before the dialog is built.
    setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
    isCancelable = false

    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.cancelButton.setOnClickListener { dismiss() }
    binding.confirmButton.setOnClickListener {
      // A null callback makes confirm behave like cancel.
      callback?.invoke()
      dismiss()
    }
  }
}
