package app.util

/**
 * Reads an ISO 8601 duration as Play Billing gives billing periods, such as "P1M", "P1Y", "P1W",
 * "P3D" or "PT12H". Weeks count as 7 days. A text that is not such a duration throws
 * IllegalArgumentException.
 */
object PeriodParser {
    private val pattern = Regex(
        "P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?"
    )

    data class Period(
        val years: Int,
        val months: Int,
        val days: Int,
        val hours: Int,
        val minutes: Int,
    )

    @JvmStatic
    fun parse(text: String): Period {
        val match = pattern.matchEntire(text.trim().uppercase())
        require(match != null && text.trim().length > 1 && !text.trim().endsWith("T")) {
            "Not an ISO 8601 period: $text"
        }
        fun group(index: Int): Int = match.groupValues[index].ifEmpty { "0" }.toInt()
        return Period(
            years = group(1),
            months = group(2),
            days = group(3) * 7 + group(4),
            hours = group(5),
            minutes = group(6),
        )
    }
}
