package app.premium

import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import android.content.Context
import android.content.Intent

/**
 * The premium screen's launch intent (PremiumPlanActivity's createIntent, which Java callers reach under
 * this name): where it was opened from ("source", logged by the screen) and, when given, the offer it
 * opens with ("screen_mode", the deal type's index; absent = the screen's default). Built by class name so
 * that callers don't need the screen's classes.
 */
object PremiumPlanIntents {
    @JvmStatic
    @JvmOverloads
    fun createIntent(context: Context, source: String, dealType: DealType? = null): Intent {
        val intent = Intent(context, PremiumPlanActivity::class.java)
        intent.putExtra("source", source)
        if (dealType != null) {
            intent.putExtra("screen_mode", dealType.ordinal)
        }
        return intent
    }
}
