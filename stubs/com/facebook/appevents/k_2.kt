// Stand-in for the Facebook SDK's R8-renamed AppEventsLoggerImpl (the SDK is not served as a jar): its
// static anonymous device id and the lock that guards it, and g = logPurchase(amount, currency,
// parameters, isImplicitlyLogged), f = logEvent(parameters, eventName). Events go nowhere: the SDK's server is not reached here (as with the
// graph requests), so a purchase is only counted.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class k_2(context: Context?, applicationId: String?) {
    /** The purchases logged through this logger (amount, currency). */
    val purchases = mutableListOf<Pair<BigDecimal, Currency>>()

    /** The events logged through this logger (name, parameters). */
    val events = mutableListOf<Pair<String?, Bundle?>>()

    /** logEvent(eventName, parameters): only counted, as purchases are. */
    fun f(parameters: Bundle?, eventName: String?) {
        events.add(eventName to parameters)
    }

    fun g(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?, isImplicitlyLogged: Boolean) {
        purchases.add(purchaseAmount to currency)
    }

    companion object {
        /** anonymousAppDeviceGUID. */
        @JvmField var e: String? = null
        private val staticLock = Any()

        @JvmStatic
        fun a(): String? = e

        @JvmStatic
        fun c(): Any = staticLock
    }
}
