package com.mbridge.msdk.mbsignalcommon.communication

/**
 * The app's obfuscated string table Lfrh, which the tree doesn't hold. Its strings are not decoded or guessed:
 * each member callers name carries its own name as its value (as OeNL's), an opaque key.
 */
object Lfrh {
    object Ncmdgv {
        /** The analytics event of a tap on one of the photo picker's suggested images. */
        const val LBWJWdLb = "LBWJWdLb"

        /** The interface token of the advertising id service's binder. */
        const val mtmDyh = "mtmDyh"
    }
}
