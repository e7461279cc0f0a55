package templatebase

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import background.home.TemplateCategoriesViewModel
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.removebg.photoAndMaskFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import templates.TemplateRepository

/**
 * The cut-out home's view model (HomeTemplateFragment, written from it): the template categories (loaded as it
 * starts, the fragment's list), the photo it was opened with ([setItem], its "item" argument) and that photo's
 * cut-out ([removedImage]: the photo with the server's mask of its subject), which the list is built around and a
 * picked category opens with.
 */
class HomeTemplateViewModel(
    repository: TemplateRepository,
    appRepository: AppRepository,
    billingManager: BillingManager,
    private val appContext: Context,
    private val apiService: ApiService,
) : TemplateCategoriesViewModel(repository, appRepository, billingManager, appContext, apiService) {

    /** The photo the screen was opened with; null until [setItem]. */
    val item = MutableStateFlow<MelvoVanRemoveBackgroundItem?>(null)

    /** The photo's cut-out; null until the server's mask of it has come. */
    val removedImage = MutableStateFlow<RemovedImageData?>(null)

    init {
        loadTemplates()
    }

    /** The photo to cut out: its subject's mask is asked of the server (a failed request leaves no cut-out). */
    fun setItem(item: MelvoVanRemoveBackgroundItem) {
        if (this.item.value == item) return
        this.item.value = item
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { cutOut(item.source) }.onSuccess { removedImage.value = it }
        }
    }

    private suspend fun cutOut(source: Uri): RemovedImageData {
        val (origin, mask) = apiService.photoAndMaskFiles(appContext, source, "home_template_")
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(origin.path, options)
        val bounds = Rect(0, 0, options.outWidth, options.outHeight)
        return RemovedImageData(origin, mask, origin, source, Uri.EMPTY, "", bounds, bounds)
    }
}
