package formdata

import okhttp3.MultipartBody

/** Plain text fields of the app's multipart requests (ZoomRepository.uploadZoomRequest's zoom factor and face models). */
object FormParts {
    @JvmStatic
    fun textPart(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
}
