/*
 * Suspending call returning the repository's fetchData result, typed Any.
 */
package app.binding

class FetchSecondaryCoroutine(
    private val viewModel: PassportExporter
) {

    suspend operator fun invoke(): Any {
        return viewModel.repository.fetchData()
    }
}
