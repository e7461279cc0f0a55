/*
 * Suspending call returning the repository's fetchItems result, typed Any.
 */
package app.binding

class FetchPrimaryCoroutine(
    private val viewModel: PassportExporter
) {

    suspend operator fun invoke(): Any {
        return viewModel.repository.fetchItems()
    }
}
