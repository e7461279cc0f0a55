package app.geometry

import android.util.Size

/**
 * The largest size of the given width/height ratio that fits in width x height. Example: ratio 2 in
 * 1000x800 gives 1000x500.
 */
fun fitSize(ratio: Float, width: Int, height: Int): Size =
    if (width.toFloat() / height > ratio) Size((height * ratio).toInt(), height)
    else Size(width, (width / ratio).toInt())
