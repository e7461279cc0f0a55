/*
 * Shows a centred, non-cancelable dialog with a title read from the "title" argument and three
 * option buttons. The title is empty when the argument is missing. Each of the buttons only
 * dismisses the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.remove.support.OptionsDialogBinding
import ixvelio.app.remove.R

class OptionsDialog : DialogFragment() {

  private val binding by lazy { OptionsDialogBinding.inflate(layoutInflater) }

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
    binding.tvTitle.text = arguments?.getString("title") ?: ""

    binding.btnOption1.setOnClickListener {
      dismiss()
    }

    binding.btnOption2.setOnClickListener {
      dismiss()
    }

    binding.btnOption3.setOnClickListener {
      dismiss()
    }
  }
}
