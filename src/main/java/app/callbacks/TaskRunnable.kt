/*
 * Runs one of 30 deferred actions from a single Runnable: kinds 0 to 28, plus a fallback for any
 * other value. The target and argument are cast back to the types that the chosen branch expects.
 * Most branches simply forward the pair to a static helper. The rest run short sequences inline:
 * run-then-release, enqueue-then-drain, call-then-deliver success or failure, updating a player's
 * current item and notifying listeners, and queuing an app event and deciding whether to flush.
 * Several branches are wrapped in CrashShieldHandler checks so that failures are reported instead
 * of thrown. A mismatched kind, target and argument fails with ClassCastException when run()
 * executes.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.WindowInsets
import androidx.fragment.app.c2_2
import bc.BatchDispatcher
import bc.DispatchTarget
import com.inmobi.media.bc_2
import com.inmobi.media.c5_2
import com.inmobi.media.d2_2
import com.inmobi.media.f2_2
import com.inmobi.media.f_2
import com.inmobi.media.i7_2
import com.inmobi.media.i8
import com.inmobi.media.j8_2
import com.inmobi.media.la_2
import com.inmobi.media.m3_2
import com.inmobi.media.m6_2
import com.inmobi.media.o8_2
import com.inmobi.media.ob_2
import com.inmobi.media.q7_2
import com.inmobi.media.ra_2
import com.inmobi.media.s8_2
import com.inmobi.media.t1_2
import com.inmobi.media.ta_2
import com.inmobi.media.u1_2
import com.inmobi.media.v5_2
import com.inmobi.media.x0_2
import com.inmobi.media.yc_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.s_2
import app.player.MediaItemRef as MediaItem
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import jx.ServiceConfig2
import l0.ListenerDispatcher
import app.classifier.PlayerConstants
import app.adapter2.TaggedAdapter
import nc.CrashShieldHandler
import app.media.internal.MediaCallback
import app.media.internal.MediaSessionHolder
import app.media.internal.PlaybackRunnable
import ixvelio.app.remove.R
import y5.w_2 as MediaLoadData

/**
 * Any kind outside 0 to 28 reaches the final branch, which casts target to s_2 and argument to
 * f1_2.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    /**
     * This constructor fixes kind 7 and takes the argument first, matching the order in which
     * run() passes them to q7_2.a.
     */
    constructor(argument: Any?, target: q7_2) : this(7, target, argument)

    override fun run() {
        when (kind) {
            0 -> bc_2.a(target as bc_2, argument)

            1 -> f2_2.a(target as d2_2, argument as c5_2)

            2 -> i7_2.a(target as i7_2, argument as yc_2)

            3 -> la_2.a(target as la_2, argument as String)

            4 -> m3_2.a(target as WindowInsets, argument as Context)

            5 -> m6_2.a(target as m6_2, argument as Context)

            6 -> ob_2.b(target as String, argument as Map<*, *>)

            7 -> q7_2.a(argument, target as q7_2)

            8 -> ra_2.a(target as ra_2, argument as ta_2)

            9 -> s8_2.a(target as i8, argument as j8_2)

            10 -> t1_2.a(target as t1_2, argument as u1_2)

            11 -> v5_2.a(target as v5_2, argument as o8_2)

            12 -> x0_2.b(target as f_2, argument as String)

            13 -> {
                val array = argument as Runnable
                val cVar = target as androidx.appcompat.app.l0_2
                // The finally block makes cVar.a() run even when the wrapped Runnable throws, and
                // the exception still propagates afterwards.
                try {
                    array.run()
                } finally {
                    cVar.a()
                }
            }

            14 -> {
                val iVar = target as androidx.lifecycle.i_2
                val element = argument as Runnable
                // iVar.d must be a java.util.ArrayDeque or the cast fails, and a null Runnable
                // makes offer throw NullPointerException. The element is queued before iVar.b() is
                // called.
                if (!(iVar.d as ArrayDeque<Runnable>).offer(element)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                iVar.b()
            }

            15 -> {
                val hVar = target as BatchDispatcher
                val dispatchTarget = argument as DispatchTarget
                if (!CrashShieldHandler.isDisabled(BatchDispatcher::class.java)) {
                    try {
                        // ArrayList(hVar.entries) copies the entries, so dispatch receives a
                        // snapshot instead of the live collection.
                        hVar.dispatch(ArrayList(hVar.entries), dispatchTarget)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(BatchDispatcher::class.java, th)
                    }
                }
            }

            16 -> {
                val callable = target as Callable<*>
                val adapter = argument as TaggedAdapter
                try {
                    // call() runs on the thread executing this Runnable. An Exception thrown by
                    // either call() or deliverResult is routed to deliverError, while Errors
                    // propagate.
                    adapter.deliverResult(callable.call())
                } catch (e: Exception) {
                    adapter.deliverError(e)
                }
            }

            17 -> InMobiSdk.c(
                target as SdkInitializationListener,
                argument as String
            )

            18 -> {
                val cVar = target as ListenerDispatcher
                val apiLevel = PlayerConstants.VERSION
                val cVar3 = (cVar.listener as MediaSessionHolder).player
                val mediaItem = argument as MediaItem
                // The player's current item is set before event 25 is sent with a PlaybackRunnable
                // that wraps the same item.
                cVar3.currentMediaItem = mediaItem
                val playbackRunnable = PlaybackRunnable(mediaItem)
                cVar3.listeners.sendEvent(25, playbackRunnable)
            }

            19 -> {
                val cVar = target as ListenerDispatcher
                val playbackRunnable2 = argument as MediaCallback
                synchronized(playbackRunnable2) {}
                val cVar3 = cVar.listener as MediaSessionHolder
                val apiLevel = PlayerConstants.VERSION
                val collector = cVar3.player.eventCollector
                // The event context is built from the collector's current load data and then
                // dispatched with code 1020 and a c2_2 that carries the context, the callback and
                // 27.
                val eventContext = collector.createEventContext(collector.mediaState.loadData as MediaLoadData)
                collector.dispatchEvent(eventContext, 1020, c2_2(eventContext, playbackRunnable2, 27))
            }

            20 -> {
                val bVar = target as com.facebook.appevents.b_2
                val eVar = argument as com.facebook.appevents.e_2
                // Adds eVar to the queue for bVar while holding the collection lock. Unless flush
                // behavior is EXPLICIT_ONLY, it then totals the queued events across every r_2 and
                // flushes at once with EVENT_THRESHOLD when the total exceeds 100. Otherwise it
                // makes sure a delayed flush is scheduled.
                if (!CrashShieldHandler.isDisabled(com.facebook.appevents.h_2::class.java)) {
                    try {
                        val collection = com.facebook.appevents.h_2.a
                        synchronized(collection) {
                            // When c(bVar) returns null, the safe call skips the add and the event
                            // is dropped without an error.
                            collection.c(bVar)?.a(eVar)
                        }
                        if (ServiceConfig2.getFlushBehavior() != com.facebook.appevents.j.EXPLICIT_ONLY) {
                            val collection2 = com.facebook.appevents.h_2.a
                            var i = 0
                            synchronized(collection2) {
                                val r_2Iterator = collection2.a.values.iterator()
                                while (r_2Iterator.hasNext()) {
                                    val next2 = r_2Iterator.next() as com.facebook.appevents.r_2
                                    // Each r_2 is locked on its own while the size of its c is
                                    // read. An r_2 that the crash shield reports as disabled adds
                                    // nothing to the total.
                                    synchronized(next2) {
                                        if (!CrashShieldHandler.isDisabled(next2)) {
                                            try {
                                                i += next2.c.size
                                            } catch (th3: Throwable) {
                                                CrashShieldHandler.handleThrowable(next2, th3)
                                            }
                                        }
                                    }
                                }
                            }
                            // The comparison is strict: a total of 100 queued events does not
                            // flush here, but 101 does. Returning skips the scheduling step below.
                            if (i > 100) {
                                com.facebook.appevents.h_2.d(com.facebook.appevents.n_2.EVENT_THRESHOLD)
                                return
                            }
                        }
                        // A new flush is scheduled only when h_2.c is null, so events that arrive
                        // while a flush is pending share the one task already scheduled 15 seconds
                        // out.
                        if (com.facebook.appevents.h_2.c == null) {
                            com.facebook.appevents.h_2.c = com.facebook.appevents.h_2.b.schedule(
                                com.facebook.appevents.h_2.d, 15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (th4: Throwable) {
                        CrashShieldHandler.handleThrowable(com.facebook.appevents.h_2::class.java, th4)
                    }
                }
            }

            21 -> {
                val bVar = target as com.facebook.appevents.b_2
                val r_2 = argument as com.facebook.appevents.r_2
                if (!CrashShieldHandler.isDisabled(com.facebook.appevents.h_2::class.java)) {
                    try {
                        // Uses the same crash-shield guard as kind 20 and forwards the key and its
                        // r_2 to i_2.C.
                        com.facebook.appevents.i_2.C(bVar, r_2)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(com.facebook.appevents.h_2::class.java, th)
                    }
                }
            }

            22 -> {
                val tVar = target as com.facebook.login.t_2
                val bundle = argument as Bundle
                if (!CrashShieldHandler.isDisabled(com.facebook.login.t_2::class.java)) {
                    try {
                        // Logs the bundle under the event name fb_mobile_login_heartbeat through
                        // tVar.b, inside a crash-shield guard on t_2.
                        tVar.b.l(bundle, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(com.facebook.login.t_2::class.java, th)
                    }
                }
            }

            23 -> {
                val hVar2 = target as com.google.android.material.datepicker.h_2
                val str = argument as String
                val textInputLayout = hVar2.a
                val context = textInputLayout.getContext()
                val string = context.getString(R.string.mtrl_picker_invalid_format)
                // Builds a three-line error: the invalid-format message, the expected pattern and
                // an example made by formatting g0_2.f().time with hVar2.b. Spaces in the pattern
                // and the example are replaced with char 160, the non-breaking space, so neither
                // wraps mid-value.
                textInputLayout.setError(
                    string + "\n" + String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_use),
                        str.replace(' ', (160.toChar()))
                    ) + "\n" + String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_example),
                        hVar2.b.format(com.google.android.material.datepicker.g0_2.f().time).replace(' ', (160.toChar()))
                    )
                )
                // hVar2.a() is called only after the error text has been set on the layout.
                hVar2.a()
            }

            // Kinds 24 to 28 and the fallback only forward to static helpers. Their casts fail if
            // the posted kind does not match the objects supplied.
            24 -> BiddingBaseManager.a(
                target as BiddingBaseManager,
                argument as BiddingSignals
            )

            25 -> BiddingBaseManager.b(target as BiddingBaseManager, argument as String)

            26 -> ShowOperationState.b(target as ShowOperationState, argument as String)

            27 -> ShowOperationState.d(
                target as ShowOperationState,
                argument as UnityAds.UnityAdsShowCompletionState
            )

            28 -> com.vungle.ads.p_2.a(target as com.vungle.ads.p_2, argument as com.vungle.ads.f1_2)

            else -> s_2.a.e(target as s_2, argument as com.vungle.ads.f1_2)
        }
    }
}
