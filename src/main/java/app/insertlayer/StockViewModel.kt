package app.insertlayer

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The insert-layer sheet's state shared with its pages (activity-scoped): the tab shown, the stock page's
 * title and whether it shows its back button, the sheet's back press (for the stock page), and what a page
 * picked ([parcelableFlow]: the sheet sends it as its result and closes), and the stock page's search.
 */
class StockViewModel : ViewModel() {
    val selectedTabFlow = MutableStateFlow(InsertTab.GALLERY)
    val stockTitleFlow = MutableStateFlow("")
    val stockVisibleFlow = MutableStateFlow(false)
    val dismissFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val parcelableFlow = MutableSharedFlow<Parcelable>(extraBufferCapacity = 1)

    /** The stock page's search: its query, whether the page shows its box blank, the photos found, and whether a search runs. */
    val queryFlow = MutableStateFlow("")
    val blankQueryFlow = MutableStateFlow(false)
    val photosFlow = MutableStateFlow<List<ImageGraphicShape>>(emptyList())
    val statusFlow = MutableStateFlow(false)

    /** A background picked on the collection page: it is the sheet's result. */
    val shapeSelection = ShapeSelection()

    inner class ShapeSelection {
        fun select(item: ImageGraphicShape) {
            parcelableFlow.tryEmit(item)
        }
    }
}
