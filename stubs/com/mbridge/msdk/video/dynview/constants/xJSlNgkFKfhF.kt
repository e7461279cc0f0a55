// Stand-in for the app's hidden-string table (a class a string-hiding obfuscator generates; its
// decoder and data are not here). Nothing is decoded: each field holds its own name, so a call
// that takes a hidden string (a colour, a label) fails or shows the name as for an unknown value.
package com.mbridge.msdk.video.dynview.constants

object xJSlNgkFKfhF {
    const val FxzbBbVcFVCi = "FxzbBbVcFVCi"
    const val ozueWXyAEnD = "ozueWXyAEnD"
    const val wvKCmmhHj = "wvKCmmhHj"
}
