package ixvelio.app.remove.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A saved image: where it was written (null when saving gave no uri), and its copy without a watermark (the
 * same file when none was added). Parcelable: screens hand saved results on (the passport's SaveResult).
 */
@Parcelize
data class SaveImageResult @JvmOverloads constructor(val savedUri: Uri?, val nonWatermarkUri: Uri? = savedUri) : Parcelable
