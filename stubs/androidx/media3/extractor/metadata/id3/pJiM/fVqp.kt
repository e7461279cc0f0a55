// Stand-in for the app's hidden-string table (a class a string-hiding obfuscator generates; its
// decoder and data are not here). Nothing is decoded: each field holds its own name, so a call
// that takes a hidden string (a charset name) fails as for an unknown value.
package androidx.media3.extractor.metadata.id3.pJiM

object fVqp {
    const val gqvw = "gqvw"
    const val YUJGl = "YUJGl"
}
