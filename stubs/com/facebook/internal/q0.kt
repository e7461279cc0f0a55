// Stand-in for the Facebook SDK's R8-renamed internal Utility (the SDK is not served as a jar).
package com.facebook.internal

import android.content.Context
import com.facebook.r_2
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

object q0 {
    /** readStreamToString: the whole stream as UTF-8 text; the stream is closed. */
    @JvmStatic
    fun q0(inputStream: InputStream): String = inputStream.use { it.readBytes().toString(Charsets.UTF_8) }

    /** getDataProcessingOptions: the stored options, or null when none are stored or they don't parse. */
    @JvmStatic
    fun S(): JSONObject? {
        val stored = r_2.a().getSharedPreferences("com.facebook.sdk.DataProcessingOptions", Context.MODE_PRIVATE)
            .getString("data_processing_options", null) ?: return null
        return try {
            JSONObject(stored)
        } catch (e: JSONException) {
            null
        }
    }
}
