package app.image

import android.graphics.Bitmap

/** How an image is loaded (app.util2.AppUtils.loadImage): the bitmap's pixel format. */
class RequestOptions(@JvmField val config: Bitmap.Config = Bitmap.Config.ARGB_8888)
