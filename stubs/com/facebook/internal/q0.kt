// Stand-in for the Facebook SDK's R8-renamed internal Utility (the SDK is not served as a jar).
// R8 merged AndroidX ViewBindings.findChildViewById (K) and navigation-compose's NavGraphBuilder.composable into the same class: z(...) hands on to it; a(...) is activity-compose's BackHandler.
package com.facebook.internal

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.facebook.r_2
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

object q0 {
    /** R8 merged activity-compose's BackHandler(enabled, onBack) here; defaults bit 0 leaves enabled at true. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composebridge.composeWith(composer) { androidx.activity.compose.BackHandler(if (defaults and 1 != 0) true else enabled, onBack) }

    /** R8 merged kotlin.ranges' Float.coerceIn here (m_2.P): [value] held within [min]..[max]. */
    @JvmStatic
    fun s(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /**
     * R8 merged AndroidX ViewBindings.findChildViewById here: the view with id among view's
     * descendants (view itself excluded), or null.
     */
    @JvmStatic
    fun K(id: Int, view: android.view.View): android.view.View? {
        if (view !is android.view.ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<android.view.View>(id)
            if (found != null) return found
        }
        return null
    }

    /** The same lookup, typed by the caller (findChildViewById<T>). */
    @JvmStatic
    @JvmName("KTyped")
    @Suppress("UNCHECKED_CAST")
    fun <T : android.view.View> K(id: Int, view: android.view.View): T? = K(id, view) as T?

    /** readStreamToString: the whole stream as UTF-8 text; the stream is closed. */
    /** getAppName: the app's label. */
    @JvmStatic
    fun Q(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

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

    /**
     * navigation-compose's NavGraphBuilder.composable(route, arguments, content) with its default-argument
     * mask: 0x2 set = no arguments; the transitions are always the defaults. [content] is the lowered
     * destination body (AnimatedContentScope, NavBackStackEntry, Composer, changed).
     */
    @JvmStatic
    fun z(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
        mask: Int,
    ) {
        val args = if (mask and 2 != 0 || arguments == null) emptyList() else arguments
        builder.composable(route, args) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }
}
