/*
 * Runs the background check for the subject bitmap on the IO dispatcher; if it fails, merges the
 * mask on IO and sends a background request with the result. Both branches then slide in the
 * bottom sheet and recycle the subject bitmap.
 */
package editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun processBitmap(
    fragment: RemoveBackgroundMainEditorFragment,
    subjectBitmap: Bitmap,
    maskBitmap: Bitmap?,
) {
    val viewModel = fragment.backgroundViewModelLazy.value

    val isReady = withContext(Dispatchers.IO) {
        viewModel.backgroundBitmapCheck(subjectBitmap)
    }

    if (isReady) {
        fragment.animateBottomSheetIn()
        // Recycling comes last because the check above still reads the bitmap, which is unusable
        // afterwards.
        subjectBitmap.recycle()
    } else {
        // The view model is resolved on the calling thread, only the merge runs on IO.
        val editorViewModel = fragment.editorViewModel
        val finalMask = withContext(Dispatchers.IO) {
            editorViewModel.mergeMask(maskBitmap)
        }

        fragment.sendBackgroundRequest(finalMask)
        fragment.animateBottomSheetIn()
        subjectBitmap.recycle()
    }
}
