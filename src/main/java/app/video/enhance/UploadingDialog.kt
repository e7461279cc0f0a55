package app.video.enhance

import android.app.Dialog
import android.content.Context

/** The upload dialog's window: a plain dialog in the given theme (the fragment fills it with its view). */
class UploadingDialog(context: Context, theme: Int) : Dialog(context, theme)
