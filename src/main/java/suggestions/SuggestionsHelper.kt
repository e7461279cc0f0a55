package suggestions

/**
 * The sample images the photo picker suggests for a tool, as drawable resource ids. The app's sample
 * images are not in the tree, so no tool has any yet (the picker then shows no suggestion section).
 */
object SuggestionsHelper {
    fun getSuggestionImages(type: String): List<Int> = emptyList()
}
