/*
 * Suspends until the API service returns the magic-cut backgrounds.
 */
package app.editor.collector

suspend fun PhotoCollageViewModel.fetchData() =
    apiService.getMagicCutBackgrounds()
