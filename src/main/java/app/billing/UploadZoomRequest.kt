/*
 * Calls apiService.zoomImage with the File passed through f_2.e0 as input_image, text parts
 * zoom_factor 2 and face_model_ids 0, and a null third argument.
 */
package app.billing

import com.bumptech.glide.f_2
import formdata.FormParts
import java.io.File

suspend fun ZoomRepository.uploadZoomRequest(imagePath: String) =
    apiService.zoomImage(
        f_2.e0(File(imagePath), "input_image"),
        FormParts.textPart("zoom_factor", "2"),
        null,
        FormParts.textPart("face_model_ids", "0")
    )
