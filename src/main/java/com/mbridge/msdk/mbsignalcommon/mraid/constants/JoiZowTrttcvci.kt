package com.mbridge.msdk.mbsignalcommon.mraid.constants

/**
 * The app's obfuscated string table JoiZowTrttcvci, which the tree doesn't hold. Its strings are not decoded
 * or guessed: each member callers name carries its own name as its value (as Lfrh's and OeNL's), an opaque key.
 */
object JoiZowTrttcvci {
    /** The message of a coroutine resumed in a state it doesn't have (ObserveAlbumsCoroutine). */
    const val UiD = "UiD"
}
