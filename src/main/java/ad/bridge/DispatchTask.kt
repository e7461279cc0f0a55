/*
 * Runs one deferred step for a target object, chosen by an integer type code: ad-view teardown,
 * request retry, controller messages, web view cleanup, heartbeat scheduling, lock release,
 * callback completion, message flushing or GL texture deletion. Each case casts target to the
 * class its code expects. Tasks are posted to TaskQueue, and some cases post more tasks: container
 * teardown posts webview-destroy tasks, and a heartbeat schedules the next HeartbeatTask. Several
 * cases lock a shared object before changing it. Any code not named in a case falls through to
 * texture deletion.
 */
package ad.bridge

import functions.Action
import android.opengl.GLES20
import com.adcolony.sdk.AdColonyAdViewActivity
import com.adcolony.sdk.AdColonyInterstitialActivity
import completion.CompletionHandler
import app.melvovan.compose.SharedHelpers
import editor.MessageQueue
import app.holder.EditorSubMenuStockBinding
import java.io.IOException
import app.util2.AppUtils as JsonValues
import app.media.internal.EditorLauncher
import org.json.JSONException
import results.ResultCallback
import textures.TextureHolder
import textures.TextureLoader
import app.timer.CountdownTimer

/**
 * Target must be of the class the type code expects; a mismatch fails with ClassCastException only
 * when run.
 */
class DispatchTask(val target: Any, val type: Int) : Runnable {

    constructor(action: Action) : this(action, TYPE_ACTION)

    override fun run() {
        when (type) {
            TYPE_ACTION -> (target as Action).invoke()

            // Tears down an ad view session: drops its id from map g under h's monitor, calls d
            // with its key, sends a destroyed event carrying the id, then updates the owning
            // manager's view count.
            TYPE_GONE_VIEW -> {
                val activity = SharedHelpers.context
                if (activity is AdColonyAdViewActivity) {
                    activity.e()
                }
                val sessionManager = SharedHelpers.getAdsManager().sessionManager
                val info = target as AdSessionInfo
                val id = info.id
                synchronized(sessionManager.h) { (sessionManager.g as MutableMap<String, *>).remove(id) }
                sessionManager.d(info.key)
                val message = JsonMap()
                JsonValues.putStringValue(message, "id", info.id)
                AdEvent(1, "AdSession.on_ad_view_destroyed", message).send()
                val viewListener = info.viewListener
                if (viewListener != null) {
                    // Example: liveAdViewCount 1 pre-decrements to 0 and onNoAdViewsLeft fires; 3
                    // becomes 2 and nothing more happens.
                    val manager = (viewListener as ManagerAdViewCallback).manager
                    // Notify the manager once the last ad view is gone
                    if (--manager.liveAdViewCount == 0) {
                        manager.onNoAdViewsLeft()
                    }
                }
            }

            // While an interstitial activity is the context, or when the action has no handler,
            // nothing is retried.
            TYPE_INVALID_REQUEST -> if (SharedHelpers.context !is AdColonyInterstitialActivity) {
                val pendingAdAction = target as PendingAdAction
                val handler = pendingAdAction.handler
                if (handler != null) {
                    handler.onRequestRetry(pendingAdAction)
                }
            }

            TYPE_CONTROLLER_SEND -> {
                val message2 = JsonMap()
                JsonValues.putStringValue(message2, "type", "open_hook")
                JsonValues.putStringValue(message2, "message", target as String)
                AdEvent(0, "CustomMessage.controller_send", message2).send()
            }

            // Both clients are replaced before about:blank loads, so the blank load goes through
            // the new WebViewClientImpl.
            TYPE_WEBVIEW_DESTROY -> {
                val moduleView = target as ModuleView
                moduleView.setWebChromeClient(null)
                moduleView.setWebViewClient(WebViewClientImpl(moduleView, 1))
                moduleView.clearCache(true)
                moduleView.removeAllViews()
                moduleView.loadUrl("about:blank")
            }

            TYPE_REMOVE_INTERFACE -> (target as JsWebView).removeJavascriptInterface("NativeLayer")

            // The listener always hears of the failure; the log line is added only when no context
            // is available.
            TYPE_AD_VIEW_NOT_FILLED -> {
                val requestListener = target as AdViewRequestListener
                requestListener.onRequestNotFilled(ZoneInfo.of(requestListener.zoneId))
                if (!SharedHelpers.isContextAvailable()) {
                    SdkLog.log("RequestNotFilled called for AdView due to a missing context. ", 0, 0, true)
                }
            }

            // The next beat is scheduled only if the manager exists, so without one the heartbeat
            // chain stops; the new task is kept in heartbeat.task.
            TYPE_HEARTBEAT -> {
                AdEvent("AdColony.heartbeat", 1).send()
                val heartbeat = target as Heartbeat
                if (SharedHelpers.isManagerCreated()) {
                    val countdownTimer = CountdownTimer(SharedHelpers.getAdsManager().heartbeatMillis)
                    val heartbeatTask = HeartbeatTask(5, heartbeat, countdownTimer)
                    heartbeat.task = heartbeatTask
                    TaskQueue.postDelayed(heartbeatTask, countdownTimer.remainingMillis())
                }
            }

            TYPE_STOP_LISTENING -> {
                val textureLoader = target as TextureLoader
                // Object.notify requires holding the lock's monitor; it wakes one thread waiting
                // on that lock.
                synchronized(textureLoader.lock) {
                    textureLoader.lock.release()
                    (textureLoader.lock as Object).notify()
                }
            }

            TYPE_STOP_RECORDING -> {
                val adContainerState = target as AdContainerState
                // tags and handlers are parallel lists: tags[i] is the context id whose listener
                // list handlers[i] is removed from; e.g. tags [a, b], handlers [h1, h2] removes h1
                // from a and h2 from b.
                var i = 0
                while (true) {
                    val size = adContainerState.handlers.size
                    if (i >= size) {
                        break
                    }
                    val contextId = adContainerState.tags[i] as String
                    val actionHandler = adContainerState.handlers[i] as ActionHandler
                    val moduleRegistry = SharedHelpers.getAdsManager().obtainModuleRegistry()
                    val hashMap = moduleRegistry.listenerMap
                    // Lookup and removal happen under the shared map's monitor; an unknown context
                    // id is skipped.
                    synchronized(hashMap) {
                        val actionHandlers = hashMap.get(contextId)
                        actionHandlers?.remove(actionHandler)
                    }
                    i++
                }
                adContainerState.tags.clear()
                adContainerState.handlers.clear()
                adContainerState.removeAllViews()
                adContainerState.listener = null
                adContainerState.currentView = null
                // AdSubView modules are skipped; a JsWebView is only unregistered; any other
                // module view gets one TYPE_WEBVIEW_DESTROY task, the destroyed flag preventing a
                // second.
                for (moduleView in adContainerState.modules.values) {
                    if (moduleView !is AdSubView) {
                        if (moduleView is JsWebView) {
                            val sdk = SharedHelpers.getAdsManager()
                            sdk.modulesById.remove(moduleView.getModuleId())
                            sdk.moduleRegistry.removeModule(moduleView.getAdcModuleId())
                        } else {
                            if (!moduleView.destroyed) {
                                moduleView.destroyed = true
                                TaskQueue.post(DispatchTask(moduleView, TYPE_WEBVIEW_DESTROY))
                            }
                        }
                    }
                }
                for (sessionComponent in adContainerState.components.values) {
                    sessionComponent.release()
                    sessionComponent.closed = true
                }
                adContainerState.components.clear()
                adContainerState.extras.clear()
                adContainerState.modules.clear()
                adContainerState.pendingItems.clear()
                adContainerState.tagsCache.clear()
                adContainerState.listeners.clear()
                adContainerState.cache.clear()
                // Set only after every list and map is cleared.
                adContainerState.isDestroyed = true
            }

            TYPE_STOP_GL -> AdSubView.reset(target as AdSubView)

            TYPE_VIEW_UPDATED -> (target as EditorSubMenuStockBinding).refresh()

            // TYPE_RELEASE and TYPE_OPEN_URL both complete their callback with a null result.
            TYPE_RELEASE -> (target as ResultCallback).onComplete(null)

            TYPE_OPEN_URL -> (target as CompletionHandler).onComplete(null)

            // Under the subscriber's monitor, a non-empty pending list is serialized and sent,
            // then cleared; an IOException or JSONException also clears it, dropping that batch,
            // and an empty list sends nothing.
            TYPE_CLOSE -> {
                val asyncSubscriber = target as AutoAiToolBinding
                synchronized(asyncSubscriber) {
                    val arrayList = asyncSubscriber.pending as ArrayList<*>
                    try {
                        if (arrayList.size > 0) {
                            val serialized = asyncSubscriber.serialize(asyncSubscriber.launcher as EditorLauncher, arrayList)
                            (asyncSubscriber.queue as MessageQueue).send(serialized)
                            arrayList.clear()
                        }
                    } catch (e: IOException) {
                        arrayList.clear()
                    } catch (e: JSONException) {
                        arrayList.clear()
                    }
                }
            }

            else -> {
                // glDeleteTextures needs a current GL context on the running thread; textureId
                // then becomes -1 so the holder keeps no deleted name.
                val intArray = IntArray(1)
                val textureHolder = target as TextureHolder
                intArray[0] = textureHolder.textureId
                GLES20.glDeleteTextures(1, intArray, 0)
                textureHolder.textureId = -1
            }
        }
    }

    /**
     * TYPE_ACTION is the only public code; the others are used only in this class.
     */
    companion object {
        const val TYPE_ACTION = 2

        private const val TYPE_AD_VIEW_NOT_FILLED = 5

        private const val TYPE_CLOSE = 9

        private const val TYPE_CONTROLLER_SEND = 10

        private const val TYPE_GONE_VIEW = 0

        private const val TYPE_HEARTBEAT = 11

        private const val TYPE_INVALID_REQUEST = 1

        private const val TYPE_OPEN_URL = 12

        private const val TYPE_RELEASE = 13

        private const val TYPE_REMOVE_INTERFACE = 4

        private const val TYPE_STOP_GL = 7

        private const val TYPE_STOP_LISTENING = 14

        private const val TYPE_STOP_RECORDING = 6

        private const val TYPE_VIEW_UPDATED = 8

        private const val TYPE_WEBVIEW_DESTROY = 3
    }
}
