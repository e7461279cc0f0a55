/*
 * Holds an optional crop rectangle as an item of UI state.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import state.UiStateItem

data class CropBitmap(
  val rect: Rect?
): UiStateItem
