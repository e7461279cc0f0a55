package formatting

import android.content.res.Resources
import ixvelio.app.remove.R

/**
 * An ISO 8601 period of one unit, as the store gives a billing or trial period ("P7D", "P1W", "P1M",
 * "P1Y"), in words: "7 days", "1 week". Empty for no period or one of another form.
 */
fun formatRelativeDuration(resources: Resources, period: String?): String {
    val match = Regex("P(\\d+)([DWMY])").matchEntire(period ?: return "") ?: return ""
    val count = match.groupValues[1].toInt()
    val plural = when (match.groupValues[2]) {
        "D" -> R.plurals.relative_duration_day
        "W" -> R.plurals.relative_duration_week
        "M" -> R.plurals.relative_duration_month
        else -> R.plurals.relative_duration_year
    }
    return resources.getQuantityString(plural, count, count)
}
