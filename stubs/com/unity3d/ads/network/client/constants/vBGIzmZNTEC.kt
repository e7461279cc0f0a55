// Stand-in for the app's hidden-string table (a class a string-hiding obfuscator generates; its
// decoder and data are not here). Nothing is decoded: each field holds its own name (used as a
// preference key, the count is kept under that name).
package com.unity3d.ads.network.client.constants

object vBGIzmZNTEC {
    const val noWUTytXceaI = "noWUTytXceaI"
}
