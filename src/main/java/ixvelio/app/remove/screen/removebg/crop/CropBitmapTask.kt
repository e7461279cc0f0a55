package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine a crop's retry launches: the crop of [rect] again. */
fun CropBitmapTask(
  rect: Rect?,
  viewModel: CropViewModel,
  completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
  viewModel.cropImage(rect)
}
