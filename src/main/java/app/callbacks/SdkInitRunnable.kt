/*
 * Runs one fixed piece of startup work chosen by id. Most ids make one static call. Ids 7 and 8
 * collect purchase lists, and subscription lists for 8, and pass them to bc.c_2.a. Ids 14 and 15
 * wrap their call in CrashShieldHandler checks. Ids 16, 17 and any unknown id do nothing.
 */
package app.callbacks

import android.app.ActivityManager
import android.content.Context

import com.inmobi.media.cc_2
import com.inmobi.media.id_2
import com.inmobi.media.ka
import com.inmobi.media.l3_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.vungle.ads.f_2

import hc.d_2

class SdkInitRunnable(val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> cc_2.g()
            1 -> id_2.b()
            2 -> ka.c()
            3 -> l3_2.u()
            4 -> l3_2.s()
            5 -> l3_2.y()
            6 -> l3_2.w()
            7 -> {
                val context = com.facebook.r_2.a()
                // A non-empty result from bc.i_2.f is reported as it is. An empty one is replaced
                // by the history lookup below.
                var purchases = bc.i_2.f(context, bc.c_2.g)
                if (purchases.isEmpty()) {
                    // falls back to the purchase history when no purchases were found
                    val billingService = bc.c_2.g
                    // history stays null if the handler is disabled for bc.i_2 or the lookup
                    // throws. In that case null, not an empty list, reaches bc.c_2.a.
                    var history: ArrayList<String>? = null
                    if (!nc.CrashShieldHandler.isDisabled(bc.i_2::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            // With no billing service, history is an empty list and no lookup is
                            // attempted.
                            if (billingService != null) {
                                val helper = bc.i_2.a
                                val serviceClass = helper.b(context, "com.android.vending.billing.IInAppBillingService")
                                // History is queried only when helper.b finds the service class
                                // and helper.c returns non-null for getPurchaseHistory. Otherwise
                                // the result is empty.
                                history = if (serviceClass != null && helper.c(serviceClass, "getPurchaseHistory") != null) {
                                    helper.a(helper.d(context, billingService))
                                } else {
                                    empty
                                }
                            } else {
                                history = empty
                            }
                        } catch (th: Throwable) {
                            nc.CrashShieldHandler.handleThrowable(bc.i_2::class.java, th)
                        }
                    }
                    purchases = history
                }
                bc.c_2.a(context, purchases, false)
            }
            8 -> {
                val context = com.facebook.r_2.a()
                // Current purchases are reported first with false, then subscriptions with true,
                // so two calls happen in that order.
                bc.c_2.a(context, bc.i_2.f(context, bc.c_2.g), false)
                val billingService = bc.c_2.g
                var subscriptions: ArrayList<String>? = null
                if (!nc.CrashShieldHandler.isDisabled(bc.i_2::class.java)) {
                    try {
                        val helper = bc.i_2.a
                        // subscriptions stays null if the handler is disabled or this call throws,
                        // and null is then reported.
                        subscriptions = helper.a(helper.e(context, "subs", billingService))
                    } catch (th: Throwable) {
                        nc.CrashShieldHandler.handleThrowable(bc.i_2::class.java, th)
                    }
                }
                bc.c_2.a(context, subscriptions, true)
            }
            9 -> InMobiSdk.b()
            10 -> f_2.a()
            11 -> f_2.b()
            12 -> f_2.c()
            13 -> InMobiUnifiedIdService.a()
            14 -> {
                if (!nc.CrashShieldHandler.isDisabled(d_2::class.java)) {
                    try {
                        val started = d_2.b
                        if (!started.get()) {
                            // The flag is set before d_2.a.b() runs. Later runs skip the call even
                            // if it threw, and the throwable goes to the handler.
                            started.set(true)
                            d_2.a.b()
                        }
                    } catch (th2: Throwable) {
                        nc.CrashShieldHandler.handleThrowable(d_2::class.java, th2)
                    }
                }
            }
            15 -> {
                if (!nc.CrashShieldHandler.isDisabled(lc.a_2::class.java)) {
                    try {
                        lc.a_2.a(com.facebook.r_2.a().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    } catch (e10: Exception) {
                        // failures are ignored
                    } catch (th3: Throwable) {
                        // Exception is caught first and ignored, so only Errors and other
                        // non-Exception throwables reach handleThrowable.
                        nc.CrashShieldHandler.handleThrowable(lc.a_2::class.java, th3)
                    }
                }
            }
            // Ids 16 and 17 and any unknown id return without doing anything.
            16 -> Unit
            17 -> Unit
            else -> Unit
        }
    }
}
