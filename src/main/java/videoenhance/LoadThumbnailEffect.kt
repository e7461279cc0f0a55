package videoenhance

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.ui.callbacks.loadBitmap
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The enhance task card's thumbnail effect (AppHelpers.enhanceTaskCard launches it keyed on the task's
 * origin path): the task's video frame into the card's [thumbnail] state.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LoadThumbnailEffect(task: EnhanceVideoTask, thumbnail: MutableState<*>, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { loadBitmap(task, thumbnail as MutableState<Bitmap?>) }
