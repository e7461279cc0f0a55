/*
 * Wraps a target, a payload and an extra value in one Runnable so that a single class can carry
 * many different deferred calls, each picked by an integer kind. run() casts the three untyped
 * fields to the types its branch expects and then forwards them. The creator of each instance must
 * store values of exactly those types for that kind, or the cast fails when the runnable executes
 * rather than when it is built. Most branches only delegate to a static or nested method. The
 * login, metrics, media, listener and network branches do their own unpacking first.
 */
package app.callbacks

import adloading.ErrorCallback
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.compose.foundation.lazy.layout.k1_2
import app.media.internal.MediaSourceSession
import app.media.internal.PathBuilder
import app.media.internal.PurchaseStateHolder
import app.metrics.MediaLoader
import app.remove.support.PurchaseParams
import calladapter.CallWrapper
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.PerfMetric
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.d2_2
import com.inmobi.media.d8_2
import com.inmobi.media.f2_2
import com.inmobi.media.gc_2
import com.inmobi.media.h6_2
import com.inmobi.media.ja_2
import com.inmobi.media.la_2
import com.inmobi.media.p5_2
import com.inmobi.media.v1_2
import com.inmobi.media.v7_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.downloader.g_2
import com.vungle.ads.internal.downloader.h_2
import com.vungle.ads.internal.load.c_2
import com.vungle.ads.internal.load.d_2
import app.functions.Action
import app.functions.DialogCallback
import java.io.IOException
import java.util.concurrent.CountDownLatch
import app.registry.ListenerRegistry
import app.registry.RegistryListener
import com.google.common.collect.ImmutableList
import lists.PremiumViewModel
import app.loadinfo.LoadErrorInfo
import app.mediasource.MediaLoadData
import app.mediasource.MediaSourceEventListener
import network.NetworkCall
import network.NetworkCallback
import network.NetworkResponse
import org.json.JSONObject
import perfmetrics.MetricCallback
import perfreporting.MetricsReporter
import timeline.TimelineBuilder

/**
 * Runs one of several deferred callbacks, chosen by [kind], with up to three captured values.
 */
class DispatchRunnable(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {
    /**
     * The unchecked warning comes from the casts to Pair<Int, MediaLoadData> and
     * ValueCallback<String>. Generics are erased, so only the raw type is checked, and a wrong
     * element type would fail later where the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Casts to nullable types let a null field pass through to the callee. The non-null casts
        // in kinds 6, 7 and 17 to 24 fail at once if that field is null.
        when (kind) {
            0 -> f2_2.b_2.a(target as d2_2?, payload as f2_2.b_2?, extra as Handler?)
            1 -> gc_2.b(target as InMobiUnifiedIdInterface?, payload as JSONObject?, extra as Error?)
            2 -> ja_2.a(target as ja_2?, payload as h6_2?, extra as JSONObject?)
            3 -> p5_2.a(target as p5_2?, payload as la_2?, extra as Context?)
            4 -> v1_2.a(target as View?, payload as Canvas?, extra as CountDownLatch?)
            5 -> v7_2.a(target as v7_2?, payload as d8_2?, extra as ViewGroup?)
            // A FacebookException from either m or z is caught and reported through z with a null
            // bundle and the exception. If z itself throws, z therefore runs twice.
            6 -> {
                val handler = target as CustomTabLoginMethodHandler
                val request = payload as LoginClient.Request
                val redirect = extra as Bundle?
                try {
                    handler.m(request, redirect)
                    handler.z(request, redirect, null)
                } catch (e: FacebookException) {
                    handler.z(request, null, e)
                }
            }
            // The FacebookServiceException clause must stay ahead of the broader FacebookException
            // clause, or it could never be reached. The service case reports fields taken from the
            // error object in e.a, and the general case reports only the message.
            7 -> {
                val handler = target as NativeAppLoginMethodHandler
                val request = payload as LoginClient.Request
                val redirect = extra as Bundle?
                try {
                    handler.m(request, redirect)
                    handler.E(request, redirect)
                } catch (e: FacebookServiceException) {
                    val error = e.a
                    handler.z(request, error.d, error.a(), error.b.toString())
                } catch (e: FacebookException) {
                    handler.z(request, null, e.message, null)
                }
            }
            8 -> LoadOperationState.b(target as LoadOperationState?, payload as UnityAds.UnityAdsLoadError?, extra as String?)
            9 -> SdkProperties.a(target as IUnityAdsInitializationListener?, payload as UnityAds.UnityAdsInitializationError?, extra as String?)
            10 -> WebView.a(target as WebView?, payload as String?, extra as ValueCallback<String>?)
            11 -> h_2.a(target as h_2?, payload as com.vungle.ads.internal.downloader.i_2?, extra as g_2?)
            12 -> c_2.c.b(target as com.vungle.ads.internal.downloader.i_2?, payload as c_2?, extra as com.vungle.ads.internal.downloader.a_2?)
            13 -> d_2.a.a(target as d_2?, payload as Throwable?, extra as ErrorCallback?)
            14 -> d_2.a.b(target as com.vungle.ads.internal.network.e_2?, payload as ErrorCallback?, extra as d_2?)
            15 -> com.vungle.ads.internal.util.i_2.a(target as String?, payload as com.vungle.ads.internal.util.i_2?, extra as DialogCallback?)
            16 -> GaugeManager.a(target as GaugeManager?, payload as String?, extra as MetricCallback?)
            // A fresh PerfMetric builder is made on each run, so the gauge metric is sent on its
            // own with no other metric fields set.
            17 -> {
                val reporter = target as MetricsReporter
                val builder = PerfMetric.newBuilder()
                builder.setGaugeMetric(payload as GaugeMetric?)
                reporter.sendMetric(builder, extra as MetricCallback?)
            }
            // The source list is replaced by an immutable copy, so later changes to the view
            // model's list do not affect it. current and pending change only when the list is
            // non-empty: for [A, B], current becomes A and pending becomes extra, while an empty
            // list keeps both earlier values. loader.state must be set, and it must be a
            // PurchaseStateHolder for the last step.
            18 -> {
                val holder = target as MediaSourceSession
                val premium = payload as PremiumViewModel
                val media = premium.getSources()
                val loader = holder.loader
                val stateHolder = loader.state!!
                val eventBridge = loader.builder

                eventBridge.sources = ImmutableList.copyOf(media)
                if (media.isNotEmpty()) {
                    eventBridge.current = media[0]
                    eventBridge.pending = extra as MediaLoadData
                }
                // The timeline is built only once, from the first sources seen, and later runs
                // reuse it even when sources change.
                if (eventBridge.timeline == null) {
                    eventBridge.timeline = TimelineBuilder.create(stateHolder, eventBridge.sources, eventBridge.current, eventBridge.factory)
                }
                eventBridge.update((stateHolder as PurchaseStateHolder).currentState())
            }
            // payload carries an Int index and its MediaLoadData as a Pair. The loader is reached
            // through params.target, which must be a PathBuilder whose pointBuffer is a
            // MediaLoader. Kind 20 below is the same except that it reports an Exception through
            // onLoadFailed.
            19 -> {
                val params = target as PurchaseParams
                val p = (params.target as PathBuilder).pointBuffer as MediaLoader
                val pair = payload as Pair<Int, MediaLoadData>
                p.onLoadError(pair.first, pair.second, extra as LoadErrorInfo?)
            }
            20 -> {
                val params = target as PurchaseParams
                val p = (params.target as PathBuilder).pointBuffer as MediaLoader
                val pair = payload as Pair<Int, MediaLoadData>
                p.onLoadFailed(pair.first, pair.second, extra as Exception?)
            }
            // eventId and payload are read from the registry when this runs, not when the runnable
            // was made, so any change made between those two times is seen here.
            21 -> {
                val wrapper = target as ListenerRegistry
                val eventId = wrapper.eventId
                val p = payload as RegistryListener
                p.onEvent(eventId, wrapper.payload, extra as Exception?)
            }
            // Cancellation is checked at run time. A call cancelled after its response arrived but
            // before this runs reports IOException("Canceled"), and the response in extra is
            // dropped.
            22 -> {
                val mc = target as CallWrapper
                val c = mc.call as NetworkCall
                val canceled = c.rawCall.isCanceled()
                val callback = payload as NetworkCallback
                if (canceled) {
                    callback.onFailure(c, IOException("Canceled"))
                } else {
                    callback.onResponse(c, extra as NetworkResponse?)
                }
            }
            // This branch always reports failure, with no cancellation check, and passes on
            // whatever Throwable is in extra, null included.
            23 -> {
                val mc = target as CallWrapper
                val c = mc.call as NetworkCall
                (payload as NetworkCallback).onFailure(c, extra as Throwable?)
            }
            // The index and the media data are read from fields b and c of the target at run time.
            24 -> {
                val si = target as k1_2
                val idx = si.b
                val p = payload as MediaSourceEventListener
                p.onLoadError(idx, si.c as MediaLoadData?, extra as LoadErrorInfo?)
            }
            // Any kind not matched above, including negative values and values over 25, falls
            // through to the final else branch.
            25 -> com.inmobi.ads.controllers.a_2.a(target as com.inmobi.ads.controllers.a_2?, payload as Action?, extra as DialogCallback?)
            else -> com.inmobi.ads.controllers.e_2.u(target as com.inmobi.ads.controllers.a_2?, payload as com.inmobi.ads.controllers.e_2?, extra as InMobiAdRequestStatus?)
        }
    }
}
