/*
 * Shows a spinner with an optional title, or a title that changes over time. The title and
 * cancelability are kept in the fragment arguments by the argument delegate. When a list of titles
 * is stored under the same key, that list takes over: the first title shows at once and
 * rotateTexts steps through the rest. The screen behind is not dimmed.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingDialogBinding
import delegates.argument
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ix.createSpinAnimation

class LoadingDialog : DialogFragment() {

  internal val binding by lazy { LoadingDialogBinding.inflate(layoutInflater) }

  var dialogTitle by argument("", "dialog_title")

  var canDismiss by argument(false, "cancelable")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // canDismiss is read here, after the arguments exist, so the cancelable state matches what the
    // caller stored.
    setCancelable(canDismiss)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // The dim flag is cleared in onStart, once the window exists, so the content behind stays
    // fully visible.
    dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The titles of showLoadingMessages, else the one title of dialogTitle.
    val titles = arguments?.getStringArrayList("dialog_title") ?: listOf(dialogTitle).filter { it.isNotEmpty() }
    binding.tvTitle.visibility = if (titles.isNotEmpty()) View.VISIBLE else View.GONE
    binding.tvTitle.text = titles.firstOrNull() ?: ""
    // Rotation runs only with two or more titles, and in the view's lifecycle scope, so it stops
    // when the view is destroyed.
    if (titles.size > 1) {
      // several titles, cycling through them
      viewLifecycleOwner.lifecycleScope.launch { rotateTexts(this@LoadingDialog, titles) }
    }

    binding.loader.startAnimation(createSpinAnimation())
  }
}
