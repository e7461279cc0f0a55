// Stand-in for the app's hidden-string table (a class a string-hiding obfuscator generates; its
// decoder and data are not here). Nothing is decoded: each field holds its own name (ClothItemModel's
// message for a layout it never has).
package com.fasterxml.jackson.databind.VH

object bwGcHgpgqricup {
    const val cKZTjX = "cKZTjX"
}
