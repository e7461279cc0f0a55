/*
 * Suspending callable that fetches backgrounds through the view model's apiService.
 */
package collection

class CollectionLoadCoroutine(
    val viewModel: InsertCollectionViewModel
) {
    suspend operator fun invoke(): Any? {
        return viewModel.apiService.getMagicCutBackgrounds()
    }
}
