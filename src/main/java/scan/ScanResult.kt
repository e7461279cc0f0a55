package scan

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * A scan's outcome (app.billing.scanObjectRequest): the server's session, the objects found (suggested ones
 * first), the suggested mask ids, the ids chosen so far (none on a fresh scan) and whether any was suggested.
 */
data class ScanResult(
    val sessionId: String?,
    val objects: List<DetectObjectModel>,
    val suggestedObjectIds: List<String>,
    val selectedObjectIds: List<String>?,
    val hasSuggestion: Boolean,
)
