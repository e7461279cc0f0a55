// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, R8-renamed into this name): holds the
// default values that the app sets and answers reads from them. The Remote Config server can't be
// reached here, so the defaults are the active values. R8 merged Compose's TextUnit helpers in too
// (r(Int) / q(Double) = n.sp, packed as Compose passes TextUnit values), collectAsState (g) and
// core-ktx's bundleOf (e) and rememberSaveable (w), Guava's lenientFormat (u), BorderStroke (a), material3's Card (b).
package com.bumptech.glide

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import composebridge.Lowered
import composebridge.packedSp
import kotlinx.coroutines.flow.StateFlow
import pi.e_2

class c_2(@JvmField val a: Context) {
    /** The defaults cache. */
    class Cache {
        @Volatile var container: e_2? = null
            private set

        fun c(container: e_2): Task<e_2> {
            this.container = container
            return Tasks.forResult(container)
        }
    }

    @JvmField val f = Cache()

    /** The value of [key] as a string, "" when it has none. */
    fun getString(key: String): String = f.container?.a?.optString(key, "") ?: ""

    /** The value of [key] as a boolean (Remote Config's "true"/"1"/"yes"/"y"/"on"). */
    fun c(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private var instance: c_2? = null

        @JvmStatic
        fun p(): c_2 = synchronized(this) {
            instance ?: c_2(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }

        /** Guava's Strings.lenientFormat(template, args) */
        @JvmStatic
        fun u(template: String?, vararg args: Any?): String = com.google.common.base.Strings.lenientFormat(template, *args)

        /** foundation's BorderStroke(width.dp, Color(color)) (colour packed) */
        @JvmStatic
        fun a(color: Long, width: Float): androidx.compose.foundation.BorderStroke =
            androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), composebridge.colorOf(color))

        /** material3 Card(modifier, shape, colors, elevation, border, content) as R8 left it (changed, defaults mask) */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun b(
            modifier: androidx.compose.ui.Modifier,
            shape: androidx.compose.ui.graphics.Shape,
            colors: androidx.compose.material3.CardColors,
            elevation: androidx.compose.material3.CardElevation,
            border: androidx.compose.foundation.BorderStroke?,
            content: Any,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = composebridge.composeWith(composer) {
            // The content is a ColumnScope lambda, or one remembered through rememberComposableLambda (e1.d_2).
            val body: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit =
                if (content is androidx.compose.runtime.internal.ComposableLambda) { { content.invoke(this, androidx.compose.runtime.currentComposer, 0) } }
                else content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
            androidx.compose.material3.Card(modifier, shape, colors, elevation, border, body)
        }

        /** Compose's StateFlow.collectAsState() */
        @JvmStatic
        fun g(flow: StateFlow<*>, composer: Composer): State<Any?> = Lowered.collectAsState(flow, composer)

        /** core-ktx bundleOf(pairs) */
        @JvmStatic
        fun e(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

        /** rememberSaveable(*inputs, saver = saver, init = init) */
        @JvmStatic
        fun w(inputs: Array<Any>, saver: androidx.compose.runtime.saveable.Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
            Lowered.rememberSaveable(inputs, saver, init, composer, changed, defaults)

        /** Int.sp */
        @JvmStatic
        fun r(value: Int): Long = packedSp(value.toFloat())

        /** Double.sp */
        @JvmStatic
        fun q(value: Double): Long = packedSp(value.toFloat())
    }
}
