/*
 * Shows a configurable alert dialog: the caller sets the public fields after construction and
 * before the view is created, and onViewCreated turns them into the title, message, icon and up to
 * two buttons. The window is sized in onCreateDialog, given a rounded background and made
 * non-cancelable in onCreateView, and torn down through onDismiss. Each button runs its own
 * action's handler and then dismisses, so every exit path ends in onDismissCallback.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.remove.support.ActionDialogBinding
import callbacks.Action
import ixvelio.app.remove.R
import ix.orFalse

class ActionDialog : DialogFragment() {

  private val binding by lazy { ActionDialogBinding.inflate(layoutInflater) }

  var message: String = ""
  var subtitle: CharSequence = ""
  var primaryAction: ButtonConfig? = null
  var secondaryAction: ButtonConfig? = null
  var iconRes: Int? = null
  var onDismissCallback: Action? = null
  var gravity = Gravity.CENTER

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The dialog takes 80% of the screen width, e.g. 1080 px wide gives 864 px; the height follows
    // the content.
    val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
    dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    return dialog
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
    // Back presses and outside touches do not close it, so the buttons are the only way out.
    isCancelable = false
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // This runs after every dismissal, including the ones the buttons trigger.
    onDismissCallback?.invoke()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Setup views
    binding.txtTitle.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
    binding.txtTitle.text = message
    binding.txtMessage.text = subtitle
    // The primary button needs a config with a non-empty label, while the secondary button needs
    // only a non-null config, even if its label is empty.
    binding.btnPrimary.visibility =
        if (primaryAction != null && !primaryAction?.label?.isEmpty().orFalse()) View.VISIBLE
        else View.GONE
    binding.btnSecondary.visibility = if (secondaryAction != null) View.VISIBLE else View.GONE
    binding.btnPrimary.text = primaryAction?.label
    binding.btnSecondary.text = secondaryAction?.label

    iconRes?.let { binding.ivIcon.setImageResource(it) }
    binding.ivIcon.visibility = if (iconRes == null) View.GONE else View.VISIBLE

    // set gravity
    binding.txtTitle.gravity = gravity
    binding.txtMessage.gravity = gravity

    // Set click listeners
    binding.btnPrimary.setOnClickListener {
      // The action's handler gets the still-open dialog before dismiss() closes it.
      primaryAction?.handleDialog(dialog)
      dismiss()
    }

    binding.btnSecondary.setOnClickListener {
      secondaryAction?.handleDialog(dialog)
      dismiss()
    }
  }
}
