// Stand-in for kotlin-reflect's R8-renamed Name (a declaration's identifier), with the member ViewBindingFactory
// kind 2 calls.
package names

data class Identifier(private val text: String) {
    fun asText(): String = text
}
