/*
 * Packs up to four untyped references and an integer selector into one Runnable so that several
 * different deferred calls can share a single type. When run() executes, it casts the stored
 * references back to the types that the chosen branch needs and forwards them. The two secondary
 * constructors fix the selector at 2 or 4 and map their parameters onto the slots, so callers of
 * those cases do not have to know which slot maps to which parameter. Each slot must hold exactly
 * the type its branch casts to, or run() throws ClassCastException.
 */
package app.callbacks

import android.content.Context
import com.facebook.internal.q0
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.c5_2
import com.inmobi.media.d_2
import com.inmobi.media.e6_2
import com.inmobi.media.m6_2
import com.inmobi.media.sc_2
import com.inmobi.media.tc
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.load.c_2
import ec.MtmlModelRunner
import ec.MtmlTaskType
import hc.PredictionFeatures
import hc.PredictionLogger
import hc.PremiumBannerViewHolder
import java.io.File
import java.util.Locale
import nc.CrashShieldHandler
import org.json.JSONObject

/**
 * The fields are named by slot, not by meaning: owner becomes the first argument, context the
 * second, text the third and extra the fourth, in whatever role each branch gives them. Any kind
 * outside 0 to 3 falls through to the last branch.
 */
class CallbackRunnable(
    @JvmField val owner: Any?,
    @JvmField val context: Any?,
    @JvmField val text:    Any?,
    @JvmField val extra: Any?,
    @JvmField val kind:       Int
) : Runnable {

    /**
     * Stores the listener in owner with kind 2, so run() passes the values to InMobiSdk.a in the
     * order (context, listener, text, json).
     */
    constructor(
        context: Context,
        listener: SdkInitializationListener,
        text: String,
        json: JSONObject
    ) : this(listener, context, text, json, 2)

    /**
     * With kind 4, run() reaches the last branch, which reads owner as the JSONObject, context as
     * the PremiumBannerViewHolder, text as the text and extra as the tag passed to
     * PredictionLogger.
     */
    constructor(
        json: JSONObject,
        text: String,
        f: PremiumBannerViewHolder,
        e1: String
    ) : this(json, f, text, e1, 4)

    override fun run() {
        val event = extra
        val view = context
        val params = text
        val listener = owner

        when (kind) {
            0 -> m6_2.a(
                listener as m6_2,
                view as Context,
                params as String,
                event as e6_2
            )

            1 -> sc_2.b(
                listener as d_2,
                view as AdConfig,
                params as tc,
                event as c5_2
            )

            2 -> InMobiSdk.a(
                view as Context,
                listener as SdkInitializationListener,
                params as String,
                event as JSONObject
            )

            3 -> c_2.c.a(
                listener as File,
                view as c_2.c,
                params as com.vungle.ads.internal.downloader.i_2,
                event as c_2
            )

            else -> {
                val json = listener as JSONObject
                val text = params as String
                val f = view as PremiumBannerViewHolder
                val e1 = event as String

                // The whole prediction is skipped while the crash shield reports
                // PremiumBannerViewHolder as disabled. Otherwise, any Throwable that escapes the
                // inner block goes to handleThrowable instead of leaving run().
                if (!CrashShieldHandler.isDisabled(PremiumBannerViewHolder::class.java)) {
                    try {
                        // The inner catch silently swallows every Exception, so only Errors and
                        // other non-Exception throwables reach the crash-shield handler.
                        try {
                            val state = q0.Q(com.facebook.r_2.a()) as String
                            // Lower-cases the value using the device's default locale before it is
                            // passed to feature extraction.
                            val locale = state.lowercase(Locale.getDefault())
                            val float = PredictionFeatures.extractFeatures(locale, json)
                            val floatA = PredictionFeatures.extractText(text, f.screenName, locale)
                            // If feature extraction returns null, no prediction runs and nothing
                            // is logged.
                            if (float != null) {
                                val mType = MtmlModelRunner.predict(
                                    MtmlTaskType.MTML_APP_EVENT_PREDICTION, arrayOf(float), arrayOf(floatA)
                                )
                                if (mType != null) {
                                    // Only the first label of the result is used. It is always
                                    // logged, but it is recorded only when it is not "other". For
                                    // example, a result of ["other"] is logged but never recorded.
                                    val type = mType[0]
                                    PredictionLogger.addPrediction(e1, type)
                                    if (type != "other") {
                                        val handledKeys = PremiumBannerViewHolder.handledKeys
                                        PredictionFeatures.recordPrediction(type, text, float)
                                    }
                                }
                            }
                        } catch (ignored: Exception) { }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(PremiumBannerViewHolder::class.java, th)
                    }
                }
            }
        }
    }
}
