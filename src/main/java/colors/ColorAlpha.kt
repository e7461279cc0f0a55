package colors

/** This colour with its alpha replaced by [alpha] (0..255). */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)
