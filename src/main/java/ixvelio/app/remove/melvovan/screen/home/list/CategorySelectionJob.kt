/*
 * Applies a template list's initial category choice as a coroutine block. After a short wait it
 * selects the category in the category row and, unless it is the first category, scrolls the
 * template grid and the row to it. A second later it sets the fragment's scrollPending flag.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

class CategorySelectionJob(
    val initialCategoryId: String,
    val fragment: TemplateListFragment,
    val categories: List<MelvoVanHomeTemplateCategory>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(20L)
        val firstCategory = categories.firstOrNull()
        val firstCategoryId = firstCategory?.id
        // The first category needs no scrolling, it is only selected
        var categoryId: String? = initialCategoryId
        if (initialCategoryId == firstCategoryId) {
            categoryId = null
        }
        // An id that is not in the list selects nothing and scrolls nothing, and an empty list
        // ends up here too.
        if (categoryId != null) {
            val categoryToSelect = categories.firstOrNull { it.id == categoryId }
            if (categoryToSelect != null) {
                val index = categories.indexOfFirst { it.id == categoryId }
                // This runs before setSelectedItem, so scrollToCategory still sees the previous
                // selection when it chooses between a smooth scroll and a jump.
                fragment.scrollToCategory(categoryToSelect, index)
                fragment.categoryController.setSelectedItem(categoryToSelect)
                (fragment.binding.rcvCategory as EpoxyRecyclerView).scrollToPosition(index)
            }
        } else {
            fragment.categoryController.setSelectedItem(categories.firstOrNull())
        }
        delay(1000L)
        fragment.scrollPending = true
    }
}
