package font

/**
 * Ordering, equality and hashCode all use weight alone, so compareTo returning 0 always agrees
 * with equals.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
	init {
		// Both bounds are inclusive: 1 and 1000 pass, while 0 and 1001 throw
		// IllegalArgumentException.
		require(1 <= weight && weight <= 1000) {
			"Font weight can be in range [1, 1000]. Current value: $weight"
		}
	}

	/**
	 * Compares this object to the specified object for order. Returns zero if this object is equal
	 * to the specified [other] object, a negative number if it's less than [other], or a positive number
	 * if it's greater than [other].
	 */
	override operator fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

	/**
	 * Aliases are the same instances as their targets, so Regular === Normal. FontWeight(400) is
	 * still equal to Normal because equality compares weight.
	 */
	companion object {
		/** Extra light (ultra light) */
		val ExtraLight: FontWeight = FontWeight(200)

		/** Light */
		val Light: FontWeight = FontWeight(300)

		/** Normal (regular) */
		val Normal: FontWeight = FontWeight(400)

		/** Alias of [Normal] */
		val Regular: FontWeight = Normal

		/** Medium */
		val Medium: FontWeight = FontWeight(500)

		/** Alias of [Medium] */
		val Book: FontWeight = Medium

		/** Semi bold (demi bold) */
		val SemiBold: FontWeight = FontWeight(600)

		/** Alias of [SemiBold] */
		val DemiBold: FontWeight = SemiBold

		/** Bold */
		val Bold: FontWeight = FontWeight(700)

		/** Extra bold (ultra bold) */
		val ExtraBold: FontWeight = FontWeight(800)

		/** Weights from 100 to 900 in steps of 100 */
		val All: List<FontWeight> = listOf(
			FontWeight(100), ExtraLight, Light, Regular, Book, DemiBold, Bold, ExtraBold, FontWeight(900)
		)
	}

	/**
	 * Compares two FontWeight arguments for equality.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FontWeight) return false

		if (weight != other.weight) return false

		return true
	}

	/**
	 * Returns the hashcode for this FontWeight.
	 */
	override fun hashCode(): Int = weight

	/**
	 * Returns a string representation of this FontWeight.
	 */
	override fun toString(): String = "FontWeight(weight=$weight)"
}
