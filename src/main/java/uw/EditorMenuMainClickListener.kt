/*
 * Routes a click on one of the editor main menu buttons to the matching optional callback on the
 * main view. The callback is chosen by the index fixed at construction, so one listener instance
 * serves exactly one button.
 */
package uw

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView

class EditorMenuMainClickListener(
  mainView: EditorMenuMainView,
  index: Int
) : (View) -> Unit {
  override fun invoke(view: View) {
    // Indexes 0 to 4 select the first five callbacks, and any other value, including negative
    // ones, falls to the sixth. If the selected callback is null, the click does nothing.
    when (index) {
      0 -> {
        mainView.onFirstButtonClick?.invoke()
      }

      1 -> {
        mainView.onSecondButtonClick?.invoke()
      }

      2 -> {
        mainView.onThirdButtonClick?.invoke()
      }

      3 -> {
        mainView.onFourthButtonClick?.invoke()
      }

      4 -> {
        mainView.onFifthButtonClick?.invoke()
      }

      else -> {
        mainView.onSixthButtonClick?.invoke()
      }
    }
  }

  private val mainView: EditorMenuMainView = mainView
  private val index: Int = index
}
