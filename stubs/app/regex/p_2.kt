// Stand-in for Kotlin's R8-renamed StringsKt (kotlin.text, merged under app.regex): A is endsWith(suffix, ignoreCase).
package app.regex

object p_2 {
    @JvmStatic
    fun A(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
