/*
 * Dispatches an action from the text layer menu to callbacks on the text view, choosing by the
 * index fixed at construction. Index 5 expects a color string and forwards it with the current
 * item to onColorSelected. Indexes 4 and 8 first flip the item's lock flag and store the new item.
 * Every other index passes the clicked view and the current item to onItemAction.
 */
package uw

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView

class EditorMenuTextClickListener(
  textView: EditorMenuTextView,
  index: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    // Each branch casts its argument without checking, so a value of the wrong type for the index
    // throws ClassCastException before any callback runs.
    when (index) {
      0 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      11 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      1 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      10 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      2 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      9 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      3 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      8 -> {
        val view = value as View
        // setItem runs before the callback reads textView.item, so onItemAction receives the
        // toggled copy: an item with isLocked false arrives with isLocked true.
        textView.setItem(
          textView.item.copy(
            isLocked = !textView.item.isLocked
          )
        )
        textView.onItemAction?.invoke(view, textView.item)
      }

      7 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      5 -> {
        val color = value as String
        textView.onColorSelected?.invoke(textView.item, color)
      }

      6 -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }

      4 -> {
        val view = value as View
        textView.setItem(
          textView.item.copy(
            isLocked = !textView.item.isLocked
          )
        )
        textView.onItemAction?.invoke(view, textView.item)
      }

      else -> {
        val view = value as View
        textView.onItemAction?.invoke(view, textView.item)
      }
    }
  }

  private val textView: EditorMenuTextView = textView
  private val index: Int = index
}
