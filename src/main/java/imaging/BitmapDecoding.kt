package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** The image file at [path] decoded (the app's missing helper, written from its caller, the cut-out editor); null when it can't be read. */
fun decodeBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)
