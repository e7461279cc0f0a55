package homeitems

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/** A row of the cut-out home's list (HomeCutoutEpoxyController): a template category shown with the cut-out. */
data class HomeItem(val image: RemovedImageData, val category: MelvoVanHomeTemplateCategory)

/** The cut-out home's rows: each category that holds templates, in the server's order, with [image]. */
fun buildHomeItems(image: RemovedImageData, categories: List<MelvoVanHomeTemplateCategory>): List<HomeItem> =
    categories.filter { !it.items.isNullOrEmpty() }.map { HomeItem(image, it) }
