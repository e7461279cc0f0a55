package ads

import android.content.Context
import app.remove.handlers.ConsentManager

/**
 * The interstitial ads, shown only as far as the user's consent allows.
 */
class InterstitialAds(val context: Context, val consentManager: ConsentManager)
