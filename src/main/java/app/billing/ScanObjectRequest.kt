/*
 * Makes one object-scan request, sending a ScanObjectModel through safeApiCall and returning any
 * error unchanged. On success, it rebuilds the scan objects over the local preview bitmap and
 * returns them in a ScanResult wrapped in CustomResult.Success.
 */
package app.billing

import network.safeApiCall
import scan.ScanResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

suspend fun scanObjectRequest(
    currentSessionId: String?,
    objectScanner: ObjectScanner,
): CustomResult<*> {
    val requestBody = ScanObjectModel()
    // An existing session is reused; otherwise the preview image is uploaded
    if (!currentSessionId.isNullOrEmpty()) {
        requestBody.sessionId = currentSessionId
    } else {
        requestBody.originalPreviewImage = objectScanner.repository.encodePreviewImage()
    }
    val response = safeApiCall {
        objectScanner.scanObject(requestBody)
    }
    return when (response) {
        is CustomResult.Error -> response
        is CustomResult.Success -> {
            val data = response.data
            val previewImage = objectScanner.repository.getPreviewBitmap()
            // A null suggestion list becomes empty, so no ids are passed as suggested. The final
            // ScanResult flag is true only when at least one suggested id came back.
            val objects = objectScanner.buildScanObjects(
                previewImage,
                data.objects,
                (data.suggestObjectIds ?: emptyList()).toSet(),
            )
            val scanObjectData = ScanResult(
                data.sessionId,
                objects,
                data.suggestObjectIds ?: emptyList(),
                null,
                !data.suggestObjectIds.isNullOrEmpty(),
            )
            CustomResult.Success(scanObjectData)
        }
    }
}
