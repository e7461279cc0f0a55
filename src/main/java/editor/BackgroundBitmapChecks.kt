package editor

import android.graphics.Bitmap
import background.home.BackgroundBitmapCheck
import background.home.RemoveBackgroundViewModel
import kotlinx.coroutines.coroutineScope

/**
 * Whether [bitmap] is the picked background item's picture (the app's missing call, written from
 * processBitmap): BackgroundBitmapCheck run in the caller's context.
 */
suspend fun RemoveBackgroundViewModel.backgroundBitmapCheck(bitmap: Bitmap): Boolean = coroutineScope {
    BackgroundBitmapCheck(this@backgroundBitmapCheck, bitmap, null).invoke(this, null) as Boolean
}
