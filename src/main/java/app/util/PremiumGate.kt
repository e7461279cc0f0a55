package app.util

import ix.isAlwaysEnabled

/** Whether a paid feature has to open the premium screen first: everyone without full access. */
fun shouldShowPremium(): Boolean = !isAlwaysEnabled()
