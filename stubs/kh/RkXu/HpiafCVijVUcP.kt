// Stand-in for the app's hidden-string table (a class a string-hiding obfuscator generates; its
// decoder and data are not here). Nothing is decoded: each field holds its own name, so a branch
// keyed on a hidden string is never taken.
package kh.RkXu

object HpiafCVijVUcP {
    const val FsOKlJ = "FsOKlJ"
}
