// Stand-in for the app's hidden-string table (a class a string-hiding obfuscator generates; its
// decoder and data are not here). Nothing is decoded: each field holds its own name, as the other
// tables' stand-ins do (xJSlNgkFKfhF).
package app.strings

object MtMHImx {
    const val vTXuV = "vTXuV"
}
