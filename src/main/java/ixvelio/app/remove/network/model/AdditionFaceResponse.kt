package ixvelio.app.remove.network.model

/**
 * A face the enhance server found in the upload (EnhanceImageViewModel.faces): its id, its box on the
 * original image (x, y, width, height) and the URLs of its enhanced crops, one per face option.
 */
data class AdditionFaceResponse(
    val faceId: Int?,
    val box: List<Int>?,
    val faces: List<String>?,
)
