package com.bumptech.glide.strings

/**
 * The app's obfuscated string table GirQKzxSPmxSeO, which the tree doesn't hold. Its strings are not decoded or
 * guessed: each member callers name carries its own name as its value (as Lfrh's), an opaque key.
 */
object GirQKzxSPmxSeO {
    /** The type of the reward an ad grants. */
    const val PlYOzpBk = "PlYOzpBk"
}
