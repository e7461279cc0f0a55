package ixvelio.app.remove.data

import android.net.Uri

/** A saved image: where it was written, or null when saving gave no uri. */
data class SaveImageResult(val savedUri: Uri?) {
    /** The video enhancer's form: the saved uri given twice. */
    constructor(savedUri: Uri?, sameUri: Uri?) : this(savedUri)
}
