// Stand-in for a hidden-string table (a class a string-hiding obfuscator generates; its decoder and data are
// not here). Nothing is decoded: each field holds its own name.
package com.mbridge.msdk.playercommon.exoplayer2.upstream.crypto.he

object aXEKb {
    const val NFRuwCaQepIl = "NFRuwCaQepIl"
}
