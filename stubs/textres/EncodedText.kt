// Stand-in for a hidden-string table (a class a string-hiding obfuscator generates; its decoder and data are not
// here). Nothing is decoded: each field holds its own name.
package textres

object EncodedText {
    @JvmField val conversionMessage: String = "conversionMessage"
}
