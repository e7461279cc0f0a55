package ixvelio.app.remove.melvovan.screen.home.view

import com.airbnb.epoxy.EpoxyController
import homeitems.HomeItem
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryHolder
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryModel

/**
 * The cut-out home's list controller (HomeTemplateFragment's; app.auth.ScreenFactory kind 9 makes it too): one row
 * per category of [items] (buildHomeItems), whose tap goes to [callback]. The fragment sets the other callbacks
 * (see all, more, the top action, generate background) with no work yet; they are kept for their rows.
 */
class HomeCutoutEpoxyController : EpoxyController() {
    var items: List<HomeItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var callback: ((MelvoVanHomeTemplateCategory) -> Unit)? = null
    var seeAllCallback: ((MelvoVanHomeTemplateCategory) -> Unit)? = null
    var moreCallback: ((MelvoVanHomeTemplateCategory) -> Unit)? = null
    var topActionCallback: (() -> Unit)? = null
    var generateBackgroundCallback: (() -> Unit)? = null

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(TemplateCategoryModel().apply {
                id(item.category.id ?: "category-$index")
                category = item.category
                clickListener = OnModelClickListener<TemplateCategoryModel, TemplateCategoryHolder> { _, _, _, _ -> callback?.invoke(item.category) }
            })
        }
    }
}
