package font

import androidx.compose.ui.text.font.Font
import java.util.ArrayList

class FontFamily(vararg fonts: Font) {
	val processedFonts: ArrayList<Font> = LinkedHashMap<String, List<Font>>()
		.apply {
			// Grouped by weight and style, which each font must hold alone.
			for (font in fonts) {
				val key = "${font.weight}-${font.style}"
				put(key, getOrElse(key) { emptyList() } + font)
			}
		}
		.run {
			ArrayList<Font>().apply {
				for ((key, fonts) in this@run) {
					require(fonts.size == 1) { "'$key' must be unique. Actual [ [${fonts.joinToString()}]" }
					addAll(fonts)
				}
			}
		}
		.let { ArrayList(it) }
		.apply {
			check(this.isNotEmpty()) { "At least one font should be passed to FontFamily" }
		}

	/**
	 * Compares two FontFamily arguments for equality.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FontFamily) return false

		// Equality depends on list order, so the same fonts in a different order make two families
		// unequal. hashCode follows the same list.
		if (processedFonts != other.processedFonts) return false

		return true
	}

	/**
	 * Return the hashcode for FontFamily.
	 */
	override fun hashCode(): Int = processedFonts.hashCode()
}
