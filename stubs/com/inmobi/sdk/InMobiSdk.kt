// Stand-in for the InMobi SDK's entry point (com.inmobi.sdk.InMobiSdk; R8 names: b its deferred start work, a(context, listener, accountId, consent) its start on the SDK's thread, c(listener, error) the start's end told to its listener). No InMobi SDK runs here: the start fails, as an ad SDK's load fails here.
package com.inmobi.sdk

import android.content.Context
import org.json.JSONObject

object InMobiSdk {
    @JvmStatic
    fun a(context: Context, listener: SdkInitializationListener, accountId: String, consent: JSONObject?) {
        listener.onInitializationComplete(Error("The InMobi SDK is not available"))
    }

    @JvmStatic fun b() {}

    /** Tells [listener] that the start ended: with [message] as its error (TaskRunnable kind 17). */
    @JvmStatic
    fun c(listener: SdkInitializationListener, message: String?) {
        listener.onInitializationComplete(message?.let { Error(it) })
    }
}
