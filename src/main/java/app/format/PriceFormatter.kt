package app.format

import android.content.res.Resources
import formatting.formatRelativeDuration
import java.text.NumberFormat
import java.util.Currency

/** The premium plan card's price texts (PremiumPlanCardContent). */
object PriceFormatter {
    /**
     * What a subscription of [amount] in [currencyCode] renewing every [period] (ISO 8601, such as "P1Y")
     * comes to a month, formatted in that currency; null for a one-time product (no period), an unknown
     * currency or a monthly plan (its price already is).
     */
    fun formatMonthlyPrice(currencyCode: String, amount: Double, period: String?): String? {
        val months = months(period) ?: return null
        if (months <= 1 || currencyCode.isEmpty()) return null
        val format = NumberFormat.getCurrencyInstance()
        format.currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull() ?: return null
        return format.format(amount / months)
    }

    /** The period's words ("year"), from the app's duration strings; empty when it has none. */
    fun periodText(resources: Resources, period: String?): String = formatRelativeDuration(resources, period)

    private fun months(period: String?): Int? {
        val match = Regex("P(\\d+)([MY])").matchEntire(period ?: return null) ?: return null
        val count = match.groupValues[1].toInt()
        return if (match.groupValues[2] == "Y") count * 12 else count
    }
}
