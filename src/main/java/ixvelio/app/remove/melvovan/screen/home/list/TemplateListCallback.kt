package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/**
 * The templates screen's clicks; [kind] 0 = a template was picked (handed back with whether it is a pro one),
 * 1 = a category tab was picked (the list scrolls to its templates and the tab is selected).
 */
class TemplateListCallback(val fragment: TemplateListFragment, val kind: Int) {
    fun onTemplateClick(item: TemplateItem) {
        if (kind == 0) fragment.onTemplateSelected(item.template, item.template.requiredPro, true)
    }

    fun onCategoryClick(category: MelvoVanHomeTemplateCategory, index: Int) {
        if (kind != 1) return
        fragment.scrollToCategory(category, index)
        fragment.categoryController.setSelectedItem(category)
    }
}
