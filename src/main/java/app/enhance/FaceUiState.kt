package app.enhance

/** What a face option applies to on the enhance screen (EnhanceImageViewModel.setUiState / selectFace). */
sealed interface FaceUiState

/** Every face found gets the chosen option. */
object FacesFound : FaceUiState

/** Only the face of [faceId] gets the chosen option. */
data class FaceSelection(val faceId: Int?) : FaceUiState
