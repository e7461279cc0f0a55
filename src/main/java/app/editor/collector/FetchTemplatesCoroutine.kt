/*
 * Suspends until the navigator's API returns the LUT filters.
 */
package app.editor.collector

suspend fun PhotoCollageViewModel.fetchTemplates() =
    navigator.api.getLutFilters()
