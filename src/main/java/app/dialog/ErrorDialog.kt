/*
 * Shows a non-cancelable error dialog whose content depends on errorType, which must be set before
 * the view is created. With the default INTERNET kind the layout's own icon and texts stay. With
 * API they are replaced by the server-error icon and the unknown-error strings.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.remove.support.ErrorDialogBinding
import ixvelio.app.remove.R

class ErrorDialog : DialogFragment() {

  private val binding by lazy { ErrorDialogBinding.inflate(layoutInflater) }

  var errorType = ErrorDialogKind.INTERNET

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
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

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only API changes anything; every other kind keeps the layout's content.
    if (errorType == ErrorDialogKind.API) {
      binding.ivError.setImageResource(R.drawable.ic_server_error)
      binding.tvTitle.text = getString(R.string.popup_error_unknown_title)
      binding.tvSubtitle.text = getString(R.string.popup_error_unknown_body)
    }
    // The cancel text is the only close control, and it is handled by a shared listener that
    // receives this fragment.
    binding.tvCancel.setOnClickListener(app.callbacks.ClickActionListener(this, 20))
  }
}
