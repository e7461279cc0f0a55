// Stand-in for the app's hidden-string table (a class a string-hiding obfuscator generates; its
// decoder and data are not here). Nothing is decoded: each field holds its own name, so a call
// that takes a hidden string (a colour, a label) fails or shows the name as for an unknown value.
package app.metrics.COo

object BZjPOQ {
    const val xAxUJ = "xAxUJ"
    const val zVpbgqeGTOWYuFS = "zVpbgqeGTOWYuFS"
}
