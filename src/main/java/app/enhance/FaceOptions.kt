package app.enhance

import ixvelio.app.remove.network.model.AdditionFaceResponse

/** The face option labels to show (the first [index] of them) and the faces found (EnhanceUiCollector kind 1). */
data class FaceOptions(
    val index: Int,
    val faces: List<AdditionFaceResponse>,
)
