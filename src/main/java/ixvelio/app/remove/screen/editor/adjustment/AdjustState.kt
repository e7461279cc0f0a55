/*
 * Records the selected adjustment's key and each adjustment's value by key.
 */
package ixvelio.app.remove.screen.editor.adjustment

data class AdjustState(
    val selectedAdjustId: String, val adjustValues: Map<String, Float>
)
