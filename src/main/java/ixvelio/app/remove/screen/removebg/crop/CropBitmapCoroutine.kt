/*
 * Crops a bitmap to a rectangle using the view model's infix crop, which is only reachable inside
 * `with(viewModel)`. The work runs on the Default dispatcher, and the result is returned untyped.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CropBitmapCoroutine(
  viewModel: CropViewModel,
  bitmap: Bitmap,
  rect: Rect
): Any {
  with(viewModel) {
    return withContext(Dispatchers.Default) {
      bitmap crop rect
    }
  }
}
