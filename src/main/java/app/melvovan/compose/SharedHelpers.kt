@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.melvovan.compose

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PathMeasure
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import org.koin.core.KoinApplication as v3_2
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.e2
import androidx.fragment.app.l_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.auth.q_2
import app.auth.s_2
import app.auth.z_2
import app.onboarding.WalkthroughLaunchLambda as o0_2
import app.onboarding.OnboardingPageContent as t0_2
import app.onboarding.HomeNavigationLambda as v0_2
import app.onboarding.WalkthroughUiState as x0_2
import app.onboarding.OnboardingViewModel as y0_2
import c0.a0_2
import c0.b0_2
import c0.r_2
import c0.y_2
import com.bumptech.glide.f_2
import com.facebook.appevents.m_2
import com.facebook.internal.q0
import com.google.android.gms.ads.AdError
import e1.e_2
import e4.q1_2
import app.home.PremiumViewModel as n0_2
import f2.j0_2
import fo.k0_2
import h2.i_2
import h2.j
import h2.k_2
import ix.isPremiumUser
import ix.orFalse
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.launch
import m9.h_2
import mr.f0_2
import org.json.JSONException
import org.json.JSONObject
import p1.w_2
import app.instrument.InstrumentUtils as b_2
import app.helpers.h4_2
import app.media.internal.c0_2
import ad.bridge.p0
import ad.bridge.AdController as u1_2
import r9.z0_2
import app.util2.g0_2
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.ConceptImage as Image
import ixvelio.app.remove.melvovan.data.template.ConceptPosition as Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import app.lambdas.d1_2
import t0.i3_2
import app.lambdas.n4
import app.lambdas.u4_2
import app.lambdas.v4_2
import v.h0_2
import v.m0_2
import font.d0_2
import w0.e1_2
import w0.j1_2
import w0.n2_2
import w0.r0
import w0.w0_2
import w0.*
import t0.d
import i1.j
import f0.j
import j7.a
import androidx.compose.runtime.structuralEqualityPolicy

abstract class SharedHelpers : q1_2, nu.a_2 {

    override fun b() = Unit

    override fun a() = Unit

    companion object {
        /**
         * Read by getAdsManager and isContextAvailable; while it is null, getAdsManager hands out
         * unstored managers instead of creating the shared one.
         */
        @JvmField
        var context: Context? = null

        /**
         * Filled once by getAdsManager and reused for every later call; it stays null until a call
         * happens while context is set.
         */
        @JvmField
        var adsManager: u1_2? = null

        @JvmField
        var adsReady: Boolean = false

        @JvmField
        var adsPaused: Boolean = false

        /**
         * Overwritten on every updateCoppaRequired call with the value worked out from that call's
         * options.
         */
        @JvmField
        var coppaRequired: Boolean = false

        /**
         * Starts the view-lifecycle job that works on [bitmap] for [view].
         */
        @JvmStatic
        fun Fragment.launchWithViewLifecycle(view: View?, bitmap: Bitmap) {
            // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so
            // this has to be called between the view's creation and its destruction.
            val owner: LifecycleOwner = viewLifecycleOwner
            // view!! throws for a null view before anything starts; lifecycleScope belongs to the
            // view's lifecycle, so the job is cancelled once that lifecycle is destroyed.
            owner.lifecycleScope.launch(block = ix.DrawBitmapCoroutine(this, view!!, bitmap))
        }

        /**
         * The two AdError factories differ only in the domain string, so a handler can tell the
         * two sources apart by AdError's domain while code and message pass through unchanged.
         */
        @JvmStatic
        fun createPangleMediationError(code: Int, message: String): AdError =
            AdError(code, message, "com.google.ads.mediation.pangle")

        @JvmStatic
        fun createPangleSdkError(code: Int, message: String): AdError =
            AdError(code, message, "com.pangle.ads")

        @JvmStatic
        fun getAdsManager(): u1_2 {
            // Creation happens at most once: after adsManager is set, every call skips this block
            // and returns the stored instance.
            if (!isManagerCreated()) {
                // With no context, a fresh u1_2 is returned and not stored, so each such call
                // yields a different object and adsManager stays null.
                val appContext = context ?: return u1_2()
                val manager = u1_2()
                // The manager is stored before f is called, so a nested getAdsManager call made
                // while f runs gets this same instance instead of building a second one.
                adsManager = manager
                // The id is read under the key appId from the AppInfo file in filesDir/adc3; when
                // the lookup gives null, the options reach f with no app id set.
                val appId: String? =
                    g0_2.x(appContext.filesDir.absolutePath + "/adc3/AppInfo").s("appId")
                val options = r9.l_2()
                // The id is written twice: into the options' a field and under app_id in the
                // options' b object through g0_2.m.
                if (appId != null) {
                    options.a = appId
                    g0_2.m(options.b, "app_id", appId)
                }
                manager.f(options)
            }
            // The !! holds here because the block above stored a manager, or an earlier call did.
            return adsManager!!
        }

        @JvmStatic
        fun isContextAvailable(): Boolean = context != null

        @JvmStatic
        fun isManagerCreated(): Boolean = adsManager != null

        /**
         * Builds a view model through its no-argument constructor by reflection, so classes whose
         * constructors need parameters cannot be made here.
         */
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            // Each of the three reflection failures is rethrown as a RuntimeException naming the
            // class; an exception thrown inside the constructor itself arrives as
            // InvocationTargetException, which none of these branches catch.
            val instance = try {
                modelClass.getDeclaredConstructor().newInstance()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
            // The cast throws ClassCastException when modelClass is not a ViewModel subclass,
            // after the instance has already been built.
            return instance as ViewModel
        }

        @JvmStatic
        fun destroyAdapters() {
            // The adapters are copied out of o().a while its lock is held, so s can change that
            // map without disturbing the loop; every value has to be a p0, or the cast throws
            // partway with the earlier adapters already handled.
            getAdsManager().o().let { adapterManager ->
                synchronized(adapterManager.a) {
                    val activeAdapters = ArrayList(adapterManager.a.values)
                    activeAdapters.reverse() // Process in reverse order for destruction
                    for (adapter in activeAdapters) {
                        (adapter as p0).s()
                    }
                }
            }
        }

        // Joins the messages for levels of DEBUG and above; the result is not written anywhere
        @JvmStatic
        fun logDebug(level: Int, vararg messages: Any?) {
            // Log.DEBUG is 3, so VERBOSE (2) calls return at once and only DEBUG, INFO, WARN,
            // ERROR and ASSERT reach the join.
            if (level >= Log.DEBUG) {
                messages.joinToString(" ")
            }
        }

        /**
         * Each mask is compared on its own, so a change in wide-gamut support copies only those
         * bits; bits are ORed into result, which keeps whatever it already held in both fields.
         */
        @JvmStatic
        fun syncColorMode(previous: Configuration, current: Configuration, result: Configuration) {
            // Check if the wide color gamut mode has changed and apply it to the result configuration
            if ((previous.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK) !=
                (current.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK)
            ) {
                result.colorMode =
                    result.colorMode or (current.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK)
            }

            // Check if the HDR color mode has changed
            if ((previous.colorMode and Configuration.COLOR_MODE_HDR_MASK) !=
                (current.colorMode and Configuration.COLOR_MODE_HDR_MASK)
            ) {
                result.colorMode =
                    result.colorMode or (current.colorMode and Configuration.COLOR_MODE_HDR_MASK)
            }
        }

        /**
         * Extracts the high 32 bits of [longValue] as a float.
         */
        @JvmStatic
        fun getHighFloat(longValue: Long): Float {
            // shr on a Long is arithmetic, but toInt keeps only the low 32 bits of the shifted
            // value, so the sign fill is dropped; fromBits then reads them as an IEEE float, for
            // example 0x3F800000_00000000 gives 1.0f.
            return Float.fromBits((longValue shr 32).toInt())
        }

        @JvmStatic
        fun isLowPartNonZero(longValue: Long): Boolean {
            // Only the low word is tested: 0x1_00000000 gives false while 0x1 gives true.
            return (longValue and 0xFFFFFFFFL).toInt() != 0
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getOptionalString(name: String?, obj: JSONObject): String? {
            // has keeps getString from throwing JSONException for an absent key, so a missing name
            // yields null instead.
            return if (obj.has(name)) {
                obj.getString(name)
            } else {
                null
            }
        }

        /**
         * Orders values whose low 32 bits are non-zero before the others, then by the float
         * held in the high 32 bits.
         *
         * @return <0 when the left is smaller than the right.
         * @return 0 when the left is equal to the right.
         * @return >0 when the left is greater than the right.
         */
        @JvmStatic
        fun compareLongSizePairAsSize(
            widthHeight1: Long,
            widthHeight2: Long
        ): Int {
            // Despite the names, these flags are true when the low word is non-zero, and a value
            // with a non-zero low word sorts before one without, whatever their high floats hold.
            val isWidth1Null = isLowPartNonZero(widthHeight1)
            val isWidth2Null = isLowPartNonZero(widthHeight2)
            if (isWidth1Null != isWidth2Null) {
                // Example: a low word of 1 against a low word of 0 returns -1 at once, even if the
                // first high float is the larger.
                return if (isWidth1Null) -1 else 1
            }

            // The float difference's sign becomes -1, 0 or 1, for example 2.5 against 1.0 gives
            // 1.5 and so 1; a NaN high float makes the sign NaN, which toInt turns into 0, so it
            // compares equal.
            return (getHighFloat(widthHeight1) - getHighFloat(
                widthHeight2
            )).sign.toInt()
        }

        /**
         * @param index the value to look for in [original].
         * @param original the ascending array to search.
         * @return the position of index in original, or -(insertionIndex + 1) when it is not present.
         */
        @JvmStatic
        fun binarySearchInsertion(index: Int, original: IntArray): Int {
            var lo = 0
            // An empty array gives hi = -1, the loop never runs, and the result is -1, meaning
            // insertion at 0.
            var hi = original.size - 1

            while (lo <= hi) {
                // ushr treats the sum as unsigned, so the midpoint stays correct even when lo + hi
                // overflows Int.
                val mid = (lo + hi).ushr(1)
                val midVal = original[mid]

                when {
                    // Example: searching 5 in [1, 3, 7] checks 3 and moves lo to 2, checks 7 and
                    // moves hi to 1, then returns -(2 + 1) = -3, meaning insertion at index 2;
                    // with duplicates, whichever equal element is hit first is returned.
                    index > midVal -> lo = mid + 1
                    index < midVal -> hi = mid - 1
                    else -> return mid // key found
                }
            }

            return -(lo + 1) // key not found.
        }

        @JvmStatic
        fun <T> createProxy(clazz: Class<T>, delegate: InvocationHandler?): T? {
            // A null handler gives null rather than a proxy; otherwise every call on the proxy
            // goes to delegate, and newProxyInstance throws IllegalArgumentException when clazz is
            // not an interface visible from SharedHelpers' class loader.
            return delegate?.let {
                clazz.cast(
                    Proxy.newProxyInstance(
                        SharedHelpers::class.java.classLoader,
                        arrayOf<Class<*>>(clazz),
                        delegate
                    )
                )
            }
        }

        @JvmStatic
        fun toIntClamped(value: Long): Int {
            // Out-of-range values saturate instead of wrapping: 3000000000 gives 2147483647 and
            // -3000000000 gives -2147483648.
            return when {
                value > Int.MAX_VALUE -> Int.MAX_VALUE
                value < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> value.toInt()
            }
        }

        @JvmStatic
        fun toIntExact(value: Long): Int {
            // toInt keeps the low 32 bits, so 4294967297 becomes 1 and the round-trip comparison
            // below is false; that flag, the value and the message go to bc.m_2.i, and result is
            // returned after that call returns.
            val result = value.toInt()
            bc.m_2.i(
                value,
                result.toLong() == value,
                "Out of range: %s"
            )
            return result
        }

        /**
         * Clamps [value] into the range from [minimum] to 1073741823.
         */
        @JvmStatic
        fun constrainToMinimum(value: Int, minimum: Int): Int {
            // The upper bound is fixed, so a minimum above it is rejected before any clamping,
            // with a message formatted through com.bumptech.glide.c_2.u.
            if (minimum > 1073741823) {
                throw IllegalArgumentException(
                    com.bumptech.glide.c_2.u(
                        "min (%s) must be less than or equal to max (%s)",
                        Integer.valueOf(minimum),
                        Integer.valueOf(1073741823)
                    )
                )
            }
            // Example: value 5 with minimum 10 gives 10, value 2000000000 with minimum 0 gives
            // 1073741823, and value 7 with minimum 0 stays 7.
            return Math.min(Math.max(value, minimum), 1073741823)
        }

        @JvmStatic
        fun createPathMeasure(): p1.l_2 {
            // Each call wraps a newly made PathMeasure, so two callers never share the same
            // measuring object.
            return p1.l_2(PathMeasure())
        }

        @JvmStatic
        fun getStringResource(resId: Int, composer: w0.o_2): String {
            // The configuration is read through the composer and its value is discarded; the
            // string itself comes from the context's resources, which throw
            // Resources.NotFoundException for an unknown resId.
            composer.k(LocalConfiguration)
            return (composer.k(LocalContext) as Context).resources.getString(resId)
        }

        /**
         * Decodes an asset image, downsampled to about two thirds of the screen, and remembers it.
         */
        @JvmStatic
        fun loadAssetImage(path: String, composer: w0.o_2, changed: Int): p1.g_2? {
            composer.R(276238400)
            val context = composer.k(LocalContext) as Context
            composer.R(-1899243813)
            var sampleSize = 1
            // Bit test on the caller's flags for path: with changed and 0xe equal to 4 the path
            // counts as changed without asking, with 2 or 6 it counts as unchanged, and for 0 or
            // values of 8 and up composer.f(path) decides.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(path)) || (changed and 6) == 4
            var cached = composer.G()
            // A decode happens only when the path changed or composer.G() returns the w0.l_2.a
            // marker; otherwise the stored p1.g_2 is returned without opening the asset.
            if (invalid || cached === w0.l_2.a) {
                var image: p1.g_2? = null
                try {
                    val options = BitmapFactory.Options()
                    // The first decode only fills outWidth and outHeight; with inJustDecodeBounds
                    // set, decodeStream allocates no pixels and returns null.
                    options.inJustDecodeBounds = true
                    val stream = context.assets.open(path)
                    BitmapFactory.decodeStream(stream, null, options)
                    // The limits are two thirds of each screen side, using integer division: a
                    // 1080x2400 screen gives 720x1600.
                    val maxWidth = context.resources.displayMetrics.widthPixels * 2 / 3
                    val maxHeight = context.resources.displayMetrics.heightPixels * 2 / 3
                    val outHeight = options.outHeight
                    val outWidth = options.outWidth
                    // sampleSize doubles while both halved sides divided by it stay at or above
                    // their limits. Example: a 6000x4000 asset with limits 720x1600 has halves
                    // 3000 and 2000, moves to 2 because 2000 >= 1600 and 3000 >= 720, then stops
                    // because 1000 < 1600, decoding at 3000x2000.
                    if (outHeight > maxHeight || outWidth > maxWidth) {
                        val halfHeight = outHeight / 2
                        val halfWidth = outWidth / 2
                        while (halfHeight / sampleSize >= maxHeight && halfWidth / sampleSize >= maxWidth) {
                            sampleSize *= 2
                        }
                    }
                    options.inSampleSize = sampleSize
                    // The bounds pass has consumed the stream, so the asset is opened a second
                    // time for the pixel decode.
                    stream.close()
                    options.inJustDecodeBounds = false
                    val decodeStream = context.assets.open(path)
                    val bitmap = BitmapFactory.decodeStream(decodeStream, null, options)
                    decodeStream.close()
                    // decodeStream gives null for data it cannot decode, which leaves image null
                    // just as a failed open does.
                    if (bitmap != null) {
                        image = p1.g_2(bitmap)
                    }
                } catch (e: IOException) {
                }
                // A null image is handed to b0 like a decoded one, so the failure result is stored
                // as well.
                cached = image
                composer.b0(cached)
            }
            val result = cached as p1.g_2?
            composer.p(false)
            composer.p(false)
            return result
        }

        /**
         * Before/after comparison of two asset images with a draggable divider.
         */
        @JvmStatic
        fun BeforeAfterPreview(
            beforePath: String,
            afterPath: String,
            isLastPage: Boolean,
            visible: Boolean,
            modifier: i1.o_2,
            composer: w0.o_2,
            changed: Int
        ) {
            composer.T(-1259021328)
            // Each argument owns a three-bit slot in dirty: beforePath 2/4, afterPath 16/32,
            // isLastPage 128/256, visible 1024/2048, modifier 8192/16384; a slot the caller left
            // at 0 becomes 4 when composer.f or composer.g reports a change and 2 otherwise.
            var dirty = if ((changed and 6) == 0) (if (composer.f(beforePath)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(afterPath)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(isLastPage)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(visible)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            // 9362 is 2 + 16 + 128 + 1024 + 8192, so the mask matches only when bit 0 is clear and
            // every slot reads unchanged; only then, and if composer.x() also agrees, does L
            // replace the body.
            if ((dirty and 0x2493) == 9362 && composer.x()) {
                composer.L()
            } else {
                // Layout node setup: a measure policy is built from i1.b_2.a, the node is created
                // with k_2.b when composer.O is set and e0 is called otherwise, then the policy,
                // the local map and the materialized modifier are applied through the k_2 setters.
                val measurePolicy: j0_2 = r_2.e(i1.b_2.a, false)
                val compoundKey = composer.P
                val localMap: e1_2 = composer.m()
                val materialized: i1.o_2 = m_2.t(modifier, composer)
                val constructor: j = k_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                w0.p_2.U(measurePolicy, k_2.f, composer)
                w0.p_2.U(localMap, k_2.e, composer)
                val setCompoundKey: i_2 = k_2.g
                // The compound key setter runs when the node is new or when the value from
                // composer.G() differs from the current key, and is skipped otherwise.
                if (composer.O || composer.G() != compoundKey) {
                    qd.a_2.p(compoundKey, composer, compoundKey, setCompoundKey)
                }
                w0.p_2.U(materialized, k_2.d, composer)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composer.R(-1187435862)
                // isDragging is created once, starting false with structural equality, and the
                // stored object is reused on later passes.
                var draggingValue = composer.G()
                val empty: r0 = w0.l_2.a
                if (draggingValue === empty) {
                    draggingValue = w0.p_2.N(false, structuralEqualityPolicy<Any?>())
                    composer.b0(draggingValue)
                }
                val isDragging = draggingValue as w0_2
                // progress starts at 100f; av.f_2, bt.g_2 and both bv.f0_2 lambdas capture this
                // same object, so the image split, the divider offset and the icon offset all
                // follow one value.
                var progressValue = android.support.v4.media.session.a_2.e(composer, false, -1187433970)
                if (progressValue === empty) {
                    progressValue = w0.p_2.L(100.0f)
                    composer.b0(progressValue)
                }
                val progress = progressValue as ParcelableSnapshotMutableFloatState
                composer.p(false)
                composer.R(-1187430444)
                // (dirty and 0x380) == 256 means isLastPage reported a change and (dirty and
                // 0x1c00) == 2048 means visible did; either one rebuilds bv.k0_2 around the
                // current values.
                val effectChanged = (dirty and 0x380) == 256 || (dirty and 0x1c00) == 2048
                var slideEffect = composer.G()
                if (effectChanged || slideEffect === empty) {
                    slideEffect = bv.k0_2(isLastPage, visible, progress, isDragging, null)
                    composer.b0(slideEffect)
                }
                composer.p(false)
                // The effect object is rebuilt when visible changes too, but isLastPage is the
                // only value handed to w0.p_2.g alongside it.
                w0.p_2.g(isLastPage, slideEffect as Function2<*, *, *>, composer)
                val beforeImage = loadAssetImage(beforePath, composer, dirty and 0xe)
                // afterPath's slot is shifted down into the 2/4 position that loadAssetImage
                // tests, for example 32 shr 3 gives 4; beforePath's bits are already there and
                // only need the 0xe mask.
                val afterImage = loadAssetImage(afterPath, composer, (dirty shr 3) and 0xe)
                composer.R(-1187395610)
                val draggingState: n2_2 = isDragging
                // The comparison is drawn only when both images decoded; if either is null, the
                // divider, gradient and icon below are still drawn without it.
                if (beforeImage != null && afterImage != null) {
                    val fillMaxSize: FillElement = d_2.c
                    composer.R(-1187387724)
                    var progressProvider = composer.G()
                    if (progressProvider === empty) {
                        // progressProvider and onProgressChange are each created once and never
                        // rebuilt, since progress and isDragging are the same stored objects on
                        // every pass.
                        progressProvider = av.f_2(progress, 1)
                        composer.b0(progressProvider)
                    }
                    composer.p(false)
                    val contentScale: f2.i_2 = f2.j.a
                    composer.R(-1187384475)
                    var onProgressChange = composer.G()
                    if (onProgressChange === empty) {
                        onProgressChange = bt.g_2(progress, isDragging, 2)
                        composer.b0(onProgressChange)
                    }
                    composer.p(false)
                    comparison.ImageComparison.b( // given: kotlin.jvm.internal.m_2.b (see ImageComparison)
                        fillMaxSize, beforeImage, afterImage, progressProvider as () -> Unit, null, contentScale,
                        null, 0.0f, null, 0, onProgressChange as Function1<*, *>, composer, 199686, 6
                    )
                }
                composer.p(false)
                val configuration = composer.k(LocalConfiguration) as Configuration
                val companionModifier = i1.l_2.a
                composer.R(-1187376594)
                // The divider offset lambda captures the configuration, so
                // composer.h(configuration) rebuilds it when the configuration changes, for
                // example on rotation.
                val dividerConfigurationChanged = composer.h(configuration)
                var dividerOffset = composer.G()
                if (dividerConfigurationChanged || dividerOffset === empty) {
                    dividerOffset = bv.f0_2(configuration, progress, 0)
                    composer.b0(dividerOffset)
                }
                composer.p(false)
                // The divider is drawn with color w_2.d and shape p1.p0.a over a modifier moved by
                // dividerOffset, sized with d_2.m at 2f and d_2.b at 1.0f.
                r_2.a(
                    androidx.compose.foundation.a_2.b(
                        d_2.b(
                            d_2.m(
                                androidx.compose.foundation.layout.a_2.b(
                                    companionModifier,
                                    dividerOffset as Function1<*, *>
                                ), 2f
                            ), 1.0f
                        ), w_2.d, p1.p0.a
                    ), composer, 0
                )
                val bottomCenter: i1.g_2 = i1.b_2.h
                // The gradient box sits at bottom center with d_2.c given 167f, and ei.b_2.t
                // receives the colors w_2.g and w_2.b in that order.
                val gradientModifier = d_2.c(boxScope.a(companionModifier, bottomCenter).j(d_2.a), 167f)
                val gradientColors = listOf(w_2(w_2.g), w_2(w_2.b))
                r_2.a(androidx.compose.foundation.a_2.a(gradientModifier, ei.b_2.t(gradientColors), null, 6), composer, 0)
                val slideIcon: u1.b_2 = com.facebook.appevents.g_2.p(R.drawable.slide_icon, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.c_2.k(
                    boxScope.a(companionModifier, i1.b_2.g), 0.0f, 0.0f, 0.0f, 34f, 7
                )
                composer.R(-1187349315)
                val iconConfigurationChanged = composer.h(configuration)
                var iconOffset = composer.G()
                if (iconConfigurationChanged || iconOffset === empty) {
                    // Same bv.f0_2 type as the divider's offset, told apart by the last argument 1
                    // instead of 0, and likewise rebuilt when the configuration changes.
                    iconOffset = bv.f0_2(configuration, progress, 1)
                    composer.b0(iconOffset)
                }
                composer.p(false)
                d0_2.a(
                    slideIcon, null,
                    d_2.i(androidx.compose.foundation.layout.a_2.b(iconModifier, iconOffset as Function1<*, *>), 32f),
                    null, null, 0.0f, null, composer, 48, 120
                )
                // The dragging flag read here decides whether androidx.compose.animation.a_2.b
                // shows the bv.m0_2 content, placed 70f up from the bottom center, with enter and
                // exit built by h0_2.a and h0_2.b.
                val isDraggingNow = draggingState.value as Boolean
                val enter: m0_2 = h0_2.a(null, 3)
                val exit: v.n0_2 = h0_2.b(null, 3)
                androidx.compose.animation.a_2.b(
                    isDraggingNow,
                    androidx.compose.foundation.layout.c_2.k(boxScope.a(companionModifier, bottomCenter), 0.0f, 0.0f, 0.0f, 70f, 7),
                    enter, exit, null,
                    e_2.c(-678517426, bv.m0_2(draggingState, 0), composer), composer, 200064, 16
                )
                composer.p(true)
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                // The restart lambda captures the original changed value rather than dirty,
                // together with every argument as received.
                restartScope.d = app.onboarding.WalkthroughContent(beforePath, afterPath, isLastPage, visible, modifier, changed)
            }
        }

        @JvmStatic
        fun WalkthroughPage(
            walkthroughData: app.onboarding.WalkthroughData,
            isLastPage: Boolean,
            visible: Boolean,
            onNextClick: () -> Unit,
            modifier: i1.o_2?,
            composer: w0.o_2,
            changed: Int
        ) {
            composer.T(1200061943)
            // Slots: walkthroughData 2/4, isLastPage 16/32, the constant "Next" label 128/256,
            // visible 1024/2048, onNextClick 8192/16384; modifier takes bits 16 and 17.
            var dirty = if ((changed and 6) == 0) (if (composer.f(walkthroughData)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isLastPage)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f("Next")) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(visible)) 2048 else 1024)
            }
            // ORing in 0x30000 marks the modifier slot as settled on every call, so the skip test
            // against 74898 (2 + 16 + 128 + 1024 + 8192 + 65536) depends only on the other five
            // slots.
            val flags = (if ((changed and 0x6000) == 0) dirty or (if (composer.h(onNextClick)) 16384 else 8192) else dirty) or 0x30000
            val usedModifier: i1.o_2?
            if ((0x12493 and flags) == 74898 && composer.x()) {
                composer.L()
                // When skipped, the caller's modifier goes to the restart lambda; otherwise the
                // companion i1.l_2.a does.
                usedModifier = modifier
            } else {
                val companionModifier = i1.l_2.a
                val fillMaxSize: FillElement = d_2.c
                val background = androidx.compose.foundation.a_2.b(fillMaxSize, w_2.b, p1.p0.a)
                val measurePolicy: a0_2 = y_2.a(c0.k_2.c, i1.b_2.m, composer, 0)
                val compoundKey = composer.P
                val localMap: e1_2 = composer.m()
                val materialized: i1.o_2 = m_2.t(background, composer)
                val constructor: j = k_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                w0.p_2.U(measurePolicy, k_2.f, composer)
                w0.p_2.U(localMap, k_2.e, composer)
                val setCompoundKey: i_2 = k_2.g
                if (composer.O || composer.G() != compoundKey) {
                    qd.a_2.p(compoundKey, composer, compoundKey, setCompoundKey)
                }
                w0.p_2.U(materialized, k_2.d, composer)
                val previewModifier = b0_2.c(fillMaxSize)
                // (flags shl 3) and 0x380 moves isLastPage from 16/32 to 128/256, the slot
                // BeforeAfterPreview reads, for example 32 shl 3 gives 256; visible keeps its
                // 1024/2048 bits, and the two paths and the modifier get 0, so the callee compares
                // them itself.
                BeforeAfterPreview(
                    walkthroughData.beforeImagePath, walkthroughData.afterImagePath, isLastPage, visible, previewModifier, composer,
                    ((flags shl 3) and 0x380) or (flags and 0x1c00)
                )
                val title = com.facebook.appevents.i_2.J(walkthroughData.title, composer)
                val textStyle: q2.j0_2 = (composer.k(v4_2.a) as u4_2).d
                val fontWeight = v2.b0_2.j
                val horizontalPadding = 24f
                val textModifier = androidx.compose.foundation.layout.c_2.i(companionModifier, horizontalPadding, 0.0f, 2)
                val fillMaxWidth: FillElement = d_2.a
                n4.b(
                    title, textModifier.j(fillMaxWidth), w_2.d, 0L, null, fontWeight, null, 0L, null, b3.i_2(3), 0L,
                    0, false, 0, 0, null, textStyle, composer, 197040, 0, 64984
                )
                // (flags shr 6) and 0xe moves the label's 128/256 bits to 2/4, (flags shr 9) and
                // 0x70 moves onNextClick's 8192/16384 to 16/32, and 0xd80 fills the false and
                // modifier slots; defaults 48 sets both 0x10 and 0x20, so the two 0L colors are
                // replaced by ActionButton's defaults.
                ActionButton(
                    "Next", onNextClick,
                    androidx.compose.foundation.layout.c_2.g(companionModifier, horizontalPadding).j(fillMaxWidth),
                    0L, 0L, composer,
                    ((flags shr 6) and 0xe) or 0xd80 or ((flags shr 9) and 0x70), 48
                )
                nn.a_2.c(d_2.c(companionModifier, 16f), composer)
                composer.p(true)
                usedModifier = companionModifier
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                restartScope.d = app.onboarding.WalkthroughContent(walkthroughData, isLastPage, visible, onNextClick, usedModifier, changed)
            }
        }

        @JvmStatic
        fun WalkthroughLastPage(
            changed: Int,
            modifier: i1.o_2?,
            onNextClick: () -> Unit,
            composer: w0.o_2
        ) {
            composer.T(168994019)
            // Only onNextClick is compared; 0x30 settles the modifier slot, so the skip value 18
            // (2 + 16) means onNextClick reported unchanged.
            val dirty = (if ((changed and 6) == 0) (if (composer.h(onNextClick)) 4 else 2) or changed else changed) or 0x30
            val usedModifier: i1.o_2?
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
                usedModifier = modifier
            } else {
                val companionModifier = i1.l_2.a
                val fillMaxSize: FillElement = d_2.c
                val background = androidx.compose.foundation.a_2.b(fillMaxSize, w_2.b, p1.p0.a)
                val measurePolicy: a0_2 = y_2.a(c0.k_2.c, i1.b_2.m, composer, 0)
                val compoundKey = composer.P
                val localMap: e1_2 = composer.m()
                val materialized: i1.o_2 = m_2.t(background, composer)
                val constructor: j = k_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                w0.p_2.U(measurePolicy, k_2.f, composer)
                w0.p_2.U(localMap, k_2.e, composer)
                val setCompoundKey: i_2 = k_2.g
                if (composer.O || composer.G() != compoundKey) {
                    qd.a_2.p(compoundKey, composer, compoundKey, setCompoundKey)
                }
                w0.p_2.U(materialized, k_2.d, composer)
                d0_2.a(
                    com.facebook.appevents.g_2.p(R.drawable.walk_though_last_page, composer, 6), null,
                    b0_2.c(fillMaxSize), null, null, 0.0f, null, composer, 48, 120
                )
                // The title and the button label both come from string resources through
                // com.facebook.appevents.i_2.J, so only onNextClick varies between calls.
                val title = com.facebook.appevents.i_2.J(R.string.onboarding_start_title_many_ai_tools, composer)
                val textStyle: q2.j0_2 = (composer.k(v4_2.a) as u4_2).d
                val fontWeight = v2.b0_2.j
                val horizontalPadding = 24f
                val paddedModifier = androidx.compose.foundation.layout.c_2.i(companionModifier, horizontalPadding, 0.0f, 2)
                val fillMaxWidth: FillElement = d_2.a
                val textModifier = paddedModifier.j(fillMaxWidth)
                val white = w_2.d
                n4.b(
                    title, textModifier, white, 0L, null, fontWeight, null, 0L, null, b3.i_2(3), 0L, 0, false, 0, 0,
                    null, textStyle, composer, 197040, 0, 64984
                )
                val buttonTitle = com.facebook.appevents.i_2.J(R.string.home_button_floating, composer)
                val buttonModifier = androidx.compose.foundation.layout.c_2.g(companionModifier, horizontalPadding).j(fillMaxWidth)
                val buttonTextColor = app.ui.theme.ThemeColors.accent
                usedModifier = companionModifier
                // (dirty shl 3) and 0x70 moves onNextClick's 2/4 to ActionButton's 16/32 slot, and
                // 0x36d80 settles the false, modifier and both color slots while leaving the title
                // slot at 0 to be compared; defaults 0 keeps the accent text color and the white
                // background passed here.
                ActionButton(
                    buttonTitle, onNextClick, buttonModifier, buttonTextColor, white, composer,
                    ((dirty shl 3) and 0x70) or 0x36d80, 0
                )
                nn.a_2.c(d_2.c(companionModifier, 16f), composer)
                composer.p(true)
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                // Same au.d_2 type as BackHeader's restart lambda, told apart by the last argument
                // 4 instead of 3.
                restartScope.d = au.d_2(onNextClick, usedModifier, changed, 4)
            }
        }

        /**
         * Rounded, outlined button; bit 0x10 of [defaults] selects the default text color and
         * bit 0x20 the default background color.
         */
        @JvmStatic
        fun ActionButton(
            title: String,
            onClick: () -> Unit,
            modifier: i1.o_2,
            textColor: Long,
            backgroundColor: Long,
            composer: w0.o_2,
            changed: Int,
            defaults: Int
        ) {
            var contentColor = textColor
            var containerColor = backgroundColor
            composer.T(-1584803638)
            // Slots: title 2/4, onClick 16/32, the constant false 128/256, modifier 1024/2048,
            // textColor 8192/16384, backgroundColor 65536/131072.
            var dirty = if ((changed and 6) == 0) (if (composer.f(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(false)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            val defaultTextColor = defaults and 0x10
            // When defaults has bit 0x10, the text color slot is marked settled with 0x6000
            // without comparing textColor, and the body below swaps in w_2.d; bit 0x20 does the
            // same for the background with 0x30000 and w_2.b.
            if (defaultTextColor != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.e(contentColor)) 16384 else 8192)
            }
            val defaultBackgroundColor = defaults and 0x20
            if (defaultBackgroundColor != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.e(containerColor)) 131072 else 65536)
            }
            // 74898 requires all six slots to read unchanged and bit 0 to be clear; with a default
            // color, the preset slot bits count as unchanged.
            if ((0x12493 and dirty) == 74898 && composer.x()) {
                composer.L()
            } else {
                if (defaultTextColor != 0) {
                    contentColor = w_2.d
                }
                if (defaultBackgroundColor != 0) {
                    containerColor = w_2.b
                }
                val buttonModifier = d_2.c(modifier, 60f)
                val shape: i0.d_2 = i0.e_2.a(30)
                val border: x.v_2 = com.bumptech.glide.c_2.a(w_2.d, 1f)
                // The label content captures contentColor after the default swap, so it draws in
                // w_2.d whenever bit 0x10 was set.
                val content: e1.d_2 = e_2.c(-1193838251, app.onboarding.LinkRowContent(title, contentColor), composer)
                val shifted = dirty shr 3
                // shifted moves onClick's 16/32 to 2/4 and the background color's 65536/131072 to
                // 8192/16384 for i3_2.b, while 0x6000000 is a fixed part of the flags passed.
                i3_2.b(
                    0.0f, (shifted and 0xe) or 0x6000000 or (shifted and 0xe000), 740, containerColor, 0L, null,
                    content, buttonModifier, onClick, shape, composer, border, false
                )
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                // The restart lambda gets the colors as resolved here plus the original defaults,
                // so a rerun swaps in the same defaults again.
                restartScope.d = app.onboarding.OnboardingContent(title, onClick, modifier, contentColor, containerColor, changed, defaults)
            }
        }

        @JvmStatic
        fun BackHeader(
            changed: Int,
            modifier: i1.o_2?,
            onBackClick: () -> Unit,
            composer: w0.o_2
        ) {
            composer.T(-108044114)
            // Only onBackClick is compared; the skip value 18 means it reported unchanged with the
            // modifier slot settled by 0x30.
            val dirty = (if ((changed and 6) == 0) (if (composer.h(onBackClick)) 4 else 2) or changed else changed) or 0x30
            val usedModifier: i1.o_2?
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
                usedModifier = modifier
            } else {
                val companionModifier = i1.l_2.a
                usedModifier = companionModifier
                val headerModifier = v8.f_2.z(companionModifier).j(d_2.a)
                val measurePolicy: j0_2 = r_2.e(i1.b_2.a, false)
                val compoundKey = composer.P
                val localMap: e1_2 = composer.m()
                val materialized: i1.o_2 = m_2.t(headerModifier, composer)
                val constructor: j = k_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                w0.p_2.U(measurePolicy, k_2.f, composer)
                w0.p_2.U(localMap, k_2.e, composer)
                val setCompoundKey: i_2 = k_2.g
                if (composer.O || composer.G() != compoundKey) {
                    qd.a_2.p(compoundKey, composer, compoundKey, setCompoundKey)
                }
                w0.p_2.U(materialized, k_2.d, composer)
                // onBackClick is the first argument of d1_2.d as well, so its 2/4 bits pass
                // through with the 0xe mask unshifted; 0x30030 sets the remaining flag bits.
                d1_2.d(
                    onBackClick,
                    androidx.compose.foundation.layout.c_2.k(companionModifier, 8f, 4f, 0.0f, 0.0f, 12),
                    false, null, null, app.onboarding.WalkthroughComposables.backButtonComposable, composer, (dirty and 0xe) or 0x30030, 28
                )
                composer.p(true)
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                restartScope.d = au.d_2(onBackClick, usedModifier, changed, 3)
            }
        }

        /**
         * Dialog that plays the looping preview video of [concept].
         */
        @JvmStatic
        fun TryNowDialog(
            concept: rv.g_2,
            onTryNowClick: Function1<*, *>,
            onDismissRequest: () -> Unit,
            composer: w0.o_2,
            changed: Int
        ) {
            composer.T(-1497259559)
            // Slots: concept 2/4 compared by composer.f, onTryNowClick 16/32 and onDismissRequest
            // 128/256 compared by composer.h; the skip value 146 is 2 + 16 + 128.
            var dirty = if ((changed and 6) == 0) (if (composer.f(concept)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onTryNowClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onDismissRequest)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val context = composer.k(LocalContext) as Context
                // The URI uses the android.resource scheme with the fixed authority
                // "ixvelio.app.remove", and concept.d is appended without further encoding.
                val previewUri = Uri.Builder()
                    .scheme("android.resource")
                    .authority("ixvelio.app.remove")
                    .appendEncodedPath(concept.d.toString())
                    .build()
                composer.R(-1182900745)
                val contextChanged = composer.f(context)
                var playerValue = composer.G()
                // The player is built once per context: a different context, as reported by
                // composer.f, creates a new one through q5.n_2(context).a(). On that new player,
                // h4_2.m0 with the preview URI, then f1() and then m1(1) are called in that order
                // before it is stored.
                if (contextChanged || playerValue === w0.l_2.a) {
                    val player: c0_2 = q5.n_2(context).a()
                    playerValue = player
                    h4_2.m0(player, previewUri)
                    player.f1()
                    player.m1(1)
                    composer.b0(playerValue)
                }
                val player = playerValue as q5.o_2
                composer.p(false)
                // (dirty shr 6) and 0xe moves onDismissRequest's 128/256 to 2/4, since it is also
                // the first argument of gr.d_2.c; 0x1b0 settles that call's next two slots.
                gr.d_2.c(
                    onDismissRequest, h3.u_2(3),
                    e_2.c(-895585566, jv.f_2(concept, onTryNowClick, player, onDismissRequest, 2), composer),
                    composer, ((dirty shr 6) and 0xe) or 0x1b0
                )
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                restartScope.d = av.h0_2(concept, onTryNowClick, onDismissRequest, changed)
            }
        }

        @JvmStatic
        fun OnboardingContent(
            uiState: x0_2,
            pageState: f0.d_2,
            onGoNextClick: () -> Unit,
            onBack: () -> Unit,
            modifier: i1.o_2,
            composer: w0.o_2,
            changed: Int
        ) {
            composer.T(2059420020)
            // Slots: uiState 2/4, pageState 16/32, onGoNextClick 128/256, onBack 1024/2048,
            // modifier 8192/16384, with 9362 as the all-unchanged skip value.
            var dirty = if ((changed and 6) == 0) (if (composer.f(uiState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(pageState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onGoNextClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onBack)) 2048 else 1024)
            }
            val flags = if ((changed and 0x6000) == 0) dirty or (if (composer.f(modifier)) 16384 else 8192) else dirty
            if ((flags and 0x2493) == 9362 && composer.x()) {
                composer.L()
            } else {
                // The scope holder wraps w0.p_2.B(composer) and is created only on the first pass,
                // so coroutineScope stays the same object across passes.
                var scopeHolder = composer.G()
                val empty: r0 = w0.l_2.a
                if (scopeHolder === empty) {
                    val createdHolder = w0.w_2(w0.p_2.B(composer))
                    composer.b0(createdHolder)
                    scopeHolder = createdHolder
                }
                val coroutineScope: kq.e_2 = (scopeHolder as w0.w_2).a
                val currentPage = pageState.j()
                composer.R(-543735720)
                val pageStateBits = flags and 0x70
                var pageEffect = composer.G()
                // pageStateBits == 32 means pageState reported a change, which rebuilds o0_2
                // around the new pageState; it goes to w0.p_2.g together with the current page
                // from pageState.j().
                if (pageStateBits == 32 || pageEffect === empty) {
                    pageEffect = o0_2(pageState, null)
                    composer.b0(pageEffect)
                }
                composer.p(false)
                w0.p_2.g(currentPage, pageEffect as Function2<*, *, *>, composer)
                composer.R(-543732478)
                val onBackBits = flags and 0x1c00
                // or on Booleans does not short-circuit, so composer.h(coroutineScope) runs on
                // every pass whatever the pageState and onBack bits say.
                val backHandlerChanged = composer.h(coroutineScope) or (pageStateBits == 32) or (onBackBits == 2048)
                var backHandler = composer.G()
                if (backHandlerChanged || backHandler === empty) {
                    // Two WalkthroughBackClick objects are built from the same scope, pageState
                    // and onBack: the one with 0 goes to q0.a here, the one with 1 to BackHeader
                    // further down.
                    backHandler = app.onboarding.WalkthroughBackClick(coroutineScope, pageState, onBack, 0)
                    composer.b0(backHandler)
                }
                composer.p(false)
                q0.a(false, backHandler as () -> Unit, composer, 0, 1)
                val boxModifier = v8.f_2.t(modifier.j(d_2.c))
                val measurePolicy: j0_2 = r_2.e(i1.b_2.a, false)
                val compoundKey = composer.P
                val localMap: e1_2 = composer.m()
                val materialized: i1.o_2 = m_2.t(boxModifier, composer)
                val constructor: j = k_2.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                w0.p_2.U(measurePolicy, k_2.f, composer)
                w0.p_2.U(localMap, k_2.e, composer)
                val setCompoundKey: i_2 = k_2.g
                if (composer.O || composer.G() != compoundKey) {
                    qd.a_2.p(compoundKey, composer, compoundKey, setCompoundKey)
                }
                w0.p_2.U(materialized, k_2.d, composer)
                // (flags shr 3) and 0xe moves pageState's 16/32 to 2/4, since it is the first
                // argument of f_2.h; the page content t0_2 captures uiState, pageState, the scope
                // and onGoNextClick.
                f_2.h(
                    pageState, v8.f_2.t(modifier), null, null, 1, 0.0f, null, null, false, false, null, null, null,
                    e_2.c(-1424463284, t0_2(uiState, pageState, coroutineScope, onGoNextClick, 0), composer), composer,
                    ((flags shr 3) and 0xe) or 0x6006000, 3072, 7916
                )
                composer.R(-330731275)
                val headerChanged = (onBackBits == 2048) or ((pageStateBits == 32) or composer.h(coroutineScope))
                var onBackClick = composer.G()
                if (headerChanged || onBackClick === empty) {
                    onBackClick = app.onboarding.WalkthroughBackClick(coroutineScope, pageState, onBack, 1)
                    composer.b0(onBackClick)
                }
                composer.p(false)
                // changed 0 makes BackHeader compare onBackClick itself, and null sends
                // BackHeader's own default modifier.
                BackHeader(0, null, onBackClick as () -> Unit, composer)
                composer.p(true)
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                restartScope.d = s_2(uiState, pageState, onGoNextClick, onBack, modifier, changed)
            }
        }

        /**
         * Onboarding screen; resolves its view model from Koin when none is passed.
         */
        @JvmStatic
        fun OnboardingScreen(
            onBack: () -> Unit,
            onExit: () -> Unit,
            modifier: i1.o_2?,
            selectedPage: y0_2?,
            composer: w0.o_2,
            changed: Int
        ) {
            composer.T(-2125070047)
            // Slots: onBack 2/4, onExit 16/32, modifier 128/256, selectedPage 1024/2048; 0x180
            // settles the modifier slot, and 0x580 also puts 1024 into selectedPage's slot when
            // the caller left it at 0.
            var dirty = if ((changed and 6) == 0) (if (composer.h(onBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onExit)) 32 else 16)
            }
            var flags = dirty or 0x180
            if ((changed and 0xc00) == 0) {
                flags = dirty or 0x580
            }
            val usedModifier: i1.o_2?
            val usedViewModel: y0_2?
            if ((flags and 0x493) == 1170 && composer.x()) {
                composer.L()
                usedModifier = modifier
                usedViewModel = selectedPage
            } else {
                composer.N()
                val resolvedFlags: Int
                val resolvedModifier: i1.o_2?
                val resolvedViewModel: y0_2?
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    // 0x1c00.inv() clears selectedPage's slot bits once its value has been settled
                    // in either branch.
                    resolvedFlags = flags and 0x1c00.inv()
                    resolvedModifier = modifier
                    resolvedViewModel = selectedPage
                } else {
                    val companionModifier = i1.l_2.a
                    composer.S(-1072256281)
                    // Both missing pieces fail loudly: no ViewModelStoreOwner and no started Koin
                    // application each throw IllegalStateException here.
                    val owner: ViewModelStoreOwner = e5.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val defaultExtras: d5.b_2 = nn.a_2.r(owner, composer)
                    val koinApplication: v3_2 = org.koin.core.context.GlobalContext.getKoinApplicationOrNull()
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val rootScope: org.koin.core.scope.Scope = koinApplication.koin.scopeRegistry.rootScope
                    // When the owner is a j7.n_2 whose a() gives a Bundle, extras come from
                    // prompt.ExtrasFactory.fromBundle; otherwise defaultExtras from nn.a_2.r is
                    // used.
                    val entry: j7.n_2? = if (owner is j7.n_2) owner else null
                    val arguments: Bundle? = entry?.a()
                    val entryExtras: d5.b_2? = if (arguments != null) prompt.ExtrasFactory.fromBundle(arguments, owner) else null
                    val viewModelClass = y0_2::class
                    val viewModelStore: ViewModelStore = owner.viewModelStore
                    // com.facebook.appevents.i_2.D receives the y0_2 class, the owner's
                    // ViewModelStore, the chosen extras and Koin's root scope, and its result is
                    // cast to y0_2.
                    val viewModel: ViewModel = com.facebook.appevents.i_2.D(
                        viewModelClass, viewModelStore, null, entryExtras ?: defaultExtras, null, rootScope, null
                    )
                    composer.p(false)
                    resolvedViewModel = viewModel as y0_2
                    resolvedModifier = companionModifier
                    resolvedFlags = flags and 0x1c00.inv()
                }
                composer.q()
                val uiState: n2_2 = com.bumptech.glide.c_2.g(resolvedViewModel!!.serviceState, composer)
                composer.R(-1676927527)
                var pageCount = composer.G()
                val empty: r0 = w0.l_2.a
                if (pageCount === empty) {
                    // The z_2(5) provider is made once; the pager state is built from initial page
                    // 0 and that provider.
                    pageCount = z_2(5)
                    composer.b0(pageCount)
                }
                composer.p(false)
                val pagerState: f0.d_2 = f0.m0_2.b(0, pageCount as () -> Unit, composer, 384, 3)
                val context = composer.k(LocalContext) as Context
                val isExiting = (uiState.value as x0_2).shouldGoNext
                composer.R(-1676922058)
                // The exit effect is rebuilt when onExit's slot reads 32, when shouldGoNext flips,
                // or when the context changes, with composer.g and composer.h both called on every
                // pass because or does not short-circuit.
                val exitChanged = ((resolvedFlags and 0x70) == 32) or (composer.g(isExiting) or composer.h(context))
                var exitEffect = composer.G()
                if (exitChanged || exitEffect === empty) {
                    exitEffect = v0_2(isExiting, context, onExit, null)
                    composer.b0(exitEffect)
                }
                composer.p(false)
                w0.p_2.g(isExiting, exitEffect as Function2<*, *, *>, composer)
                val state = uiState.value as x0_2
                composer.R(-1676899826)
                // onGoNext is rebuilt when the view model or the pager state changes, so the
                // ThunkAction always refers to the current pair.
                val nextChanged = composer.h(resolvedViewModel) or composer.f(pagerState)
                var onGoNext = composer.G()
                if (nextChanged || onGoNext === empty) {
                    onGoNext = app.auth.ThunkAction(1, resolvedViewModel, pagerState)
                    composer.b0(onGoNext)
                }
                composer.p(false)
                // (resolvedFlags shl 9) and 0x1c00 moves onBack's 2/4 to 1024/2048 in
                // OnboardingContent; (resolvedFlags shl 6) and 0xe000 turns the settled modifier
                // bits 0x180 into 0x6000, so that slot is never compared there.
                OnboardingContent(
                    state, pagerState, onGoNext as () -> Unit, onBack, resolvedModifier!!, composer,
                    ((resolvedFlags shl 9) and 0x1c00) or ((resolvedFlags shl 6) and 0xe000)
                )
                usedModifier = resolvedModifier
                usedViewModel = resolvedViewModel
            }
            val restartScope: j1_2? = composer.r()
            if (restartScope != null) {
                restartScope.d = q_2(onBack, onExit, usedModifier, usedViewModel, changed, 1)
            }
        }

        @JvmStatic
        fun addMessageListener(key: String, listener: r9.n1_2) {
            // Listener lists live in o().c under each key; the list is created on first use, and
            // the same listener added twice is kept twice.
            val listeners = getAdsManager().o().c
            var list = listeners[key] as ArrayList<Any?>?
            if (list == null) {
                list = ArrayList()
                listeners[key] = list
            }
            list.add(listener)
        }

        @JvmStatic
        fun updateCoppaRequired(options: r9.l_2) {
            val required: Boolean
            // Without is_child_directed the flag is false; with it, the flag is true unless the
            // options hold a coppa_required entry that json.l reads as false.
            if (options.b.l("is_child_directed")) {
                val locale = Locale.ENGLISH
                val key = "COPPA".lowercase(locale) + "_required"
                val json: z0_2 = options.b
                required = !json.d(key) || json.l("COPPA".lowercase(locale) + "_required")
            } else {
                required = false
            }
            coppaRequired = required
        }

        @JvmStatic
        fun registerMessageListener(key: String, listener: r9.n1_2) {
            // Appends to the same o().c lists that addMessageListener fills, keeping the order of
            // registration within each key.
            val listeners = getAdsManager().o().c
            var list = listeners[key] as ArrayList<Any?>?
            if (list == null) {
                list = ArrayList()
                listeners[key] = list
            }
            list.add(listener)
        }

        @JvmStatic
        fun Concept.getOutlineLayer(): LayerOutline {
            // The first effect named outline wins; a null effects list, no such effect, or null
            // attributes all give LayerOutline.None.
            val outlineEffect = effects?.find { it.name == "outline" }
            if (outlineEffect != null) {
                val attributes = outlineEffect.attributes

                if (attributes != null) {
                    // size is truncated toward zero, so 2.9 becomes 2; blur defaults to 0 and the
                    // color string goes through f_2.d0.
                    val outlineWidth: Int = attributes.size?.toInt() ?: 0
                    val outlineBlur: Int = attributes.blur ?: 0
                    val outlineColor = f_2.d0(attributes.color)

                    return LayerOutline(
                        System.currentTimeMillis().toString(),
                        outlineWidth,
                        outlineBlur,
                        outlineColor
                    )
                }
            }

            return LayerOutline.None
        }

        @JvmStatic
        fun Concept.getShadowLayer(): LayerShadow {
            val shadowEffect = effects?.find { it.name == "shadow" }

            if (shadowEffect != null) {
                val attributes = shadowEffect.attributes

                if (attributes != null) {
                    // Defaults for missing attributes are opacity 1, blur 20, direction 0 and
                    // distance 0.
                    val shadowOpacity: Float = attributes.opacity ?: 1f
                    val shadowBlur: Int = attributes.blur ?: 20
                    val shadowColor = f_2.d0(attributes.color)
                    val shadowDirection = attributes.direction ?: 0f
                    val shadowDistance = attributes.distance ?: 0f

                    return LayerShadow(
                        System.currentTimeMillis().toString(),
                        (shadowOpacity * 100).toInt(),
                        shadowBlur,
                        shadowColor,
                        Math.min(100f, shadowDistance),
                        shadowDirection
                    )
                }
            }

            return LayerShadow.None
        }

        @JvmStatic
        fun Concept.getLayerAdjustments(): List<LayerAdjust> {
            // A new AdjustmentStore is made on every call, and the keys of its current adjustments
            // are the only effect names accepted.
            val adjustmentNames = app.editor.AdjustmentStore().adjustments.value.map { it.key }

            // Matching effects that carry an amount become LayerAdjust entries in effect order; a
            // null effects list yields an empty list.
            return effects
                ?.filter { it.name in adjustmentNames }
                ?.filter { it.attributes?.amount != null }
                ?.map { effect ->
                    LayerAdjust(
                        effect.name ?: "",
                        effect.attributes?.amount ?: 0f
                    )
                }
                ?: emptyList()
        }

        @JvmStatic
        fun setupWatermark(fragment: Fragment, viewModel: n0_2) {
            // A fragment without a view also lands here, because findWatermarkContainer gives null
            // then; that guarantees viewLifecycleOwner below does not throw.
            if (fragment.findWatermarkContainer() == null) {
                return
            }
            val watermarkContainer = fragment.findWatermarkContainer()
            if (watermarkContainer != null) {
                // FragmentLambda(0, fragment) becomes the container's debounced click handler;
                // FragmentLambda(1, fragment) goes with watermarkEnabled and the view lifecycle
                // owner to c_2.K.
                b_2.setDebouncedClickListener(watermarkContainer, ix.FragmentLambda(0, fragment))
            }
            val owner: LifecycleOwner = fragment.viewLifecycleOwner
            val collector = ix.FragmentLambda(1, fragment)
            android.support.v4.media.session.c_2.K(viewModel.watermarkEnabled, owner, collector)
        }

        @JvmStatic
        fun Fragment.findWatermarkContainer(): View? = view?.findViewById<View>(R.id.watermark_container)

        @JvmStatic
        fun k0_2.isUnset(): Boolean = u == null

        @JvmStatic
        fun buildTemplateCategories(
            removableImage: RemovedImageData,
            categories: List<MelvoVanHomeTemplateCategory>
        ): ArrayList<MelvoVanHomeTemplateCategory> {
            // First pass: items for which g0_2.O is false lose their preview, and a null items
            // list becomes empty; everything is rebuilt with copy, so the input lists are not
            // changed.
            val newCategories = categories.map { category ->
                category.copy(
                    items = (category.items ?: emptyList()).map {
                        if (g0_2.O(it)) {
                            it
                        } else {
                            it.copy(preview = null)
                        }
                    }
                )
            }.map { category ->
                category.copy(
                    items = (category.items ?: emptyList()).map {
                        it.copy(concepts = buildRemovedImageConcepts(removableImage, it))
                    }
                )
            }

            return ArrayList(newCategories)
        }

        @JvmStatic
        fun buildRemovedImageConcepts(
            removingData: RemovedImageData,
            template: Template
        ): List<Concept> {
            val removedImageConcept = app.compose.ScreenHelpers.toConcept(removingData, template.aspectRatio)
            val templateAspectRatio = template.aspectRatio

            // The factor fits the origin box inside the template size: a 1080x1920 template and a
            // 540x540 box give min(2, 3.56) = 2, so the image concept is 1080x1080.
            val scaleFactor = min(
                templateAspectRatio.width.toFloat() / removingData.originBox.width(),
                templateAspectRatio.height.toFloat() / removingData.originBox.height()
            )

            // The name is the last path segment up to its first dot: cat.photo.png gives cat and
            // the id catfrom_local; a URI without a segment gives just from_local.
            val removedImageFileName = removingData.originUri.lastPathSegment
                ?.split(".")
                ?.firstOrNull()
                .orEmpty()

            val id = "${removedImageFileName}from_local"

            val imageConcept = Concept(
                id = id,
                image = Image(
                    source = removingData.originUri.path,
                    width = (removingData.originBox.width() * scaleFactor).toInt(),
                    height = (removingData.originBox.height() * scaleFactor).toInt()
                ),
                label = removingData.label,
                position = Position(),
                isUserImage = true,
                isNotRemoveBg = true
            )

            // A template with no concepts ends up holding only the removed-image concept.
            return if (template.concepts.isEmpty()) {
                listOf(removedImageConcept)
            } else {
                template.concepts.map { currentConcept ->
                    val isReplaceable = currentConcept.isReplaceable.orFalse()
                    // A slot is replaced only when it is marked replaceable and both it and the
                    // removed-image concept have an image; every other concept is kept as it is.
                    val canBeReplaced = removedImageConcept.image != null && currentConcept.image != null

                    if (isReplaceable && canBeReplaced) {
                        val selectedConcept = when {
                            // Slots flagged isNotRemoveBg receive the unmasked imageConcept, and
                            // the rest receive the concept from toConcept.
                            currentConcept.isNotRemoveBg.orFalse() -> imageConcept
                            else -> removedImageConcept
                        }

                        val image = selectedConcept.image

                        if (image != null) {
                            // The slot's share of the template, taking the larger side, scales the
                            // new size: a 500x300 image in a 1000x1000 template gives max(0.5,
                            // 0.3) = 0.5.
                            val widthScaleFactor = currentConcept.image!!.width.toFloat() / template.aspectRatio.width
                            val heightScaleFactor = currentConcept.image!!.height.toFloat() / template.aspectRatio.height
                            val conceptScaleFactor = max(widthScaleFactor, heightScaleFactor)

                            val adjustedAspectRatio = ec.f_2.M(
                                image.width.toFloat() / image.height,
                                template.aspectRatio.width,
                                template.aspectRatio.height
                            )

                            // ec.f_2.M gets the new image's width-to-height ratio and the template
                            // size, and its width and height are multiplied by that share and
                            // truncated.
                            val adjustedWidth = (adjustedAspectRatio.width * conceptScaleFactor).toInt()
                            val adjustedHeight = (adjustedAspectRatio.height * conceptScaleFactor).toInt()

                            // Position, effects and other fields stay from the slot, while id and
                            // label come from the chosen concept, so every replaced slot carries
                            // the same id.
                            currentConcept.copy(
                                image = image.copy(
                                    width = adjustedWidth,
                                    height = adjustedHeight
                                ),
                                id = selectedConcept.id,
                                label = selectedConcept.label,
                                isUserImage = true
                            )
                        } else {
                            currentConcept
                        }
                    } else {
                        currentConcept
                    }
                }
            }
        }

        @JvmStatic
        fun getSpecialEffectsController(container: ViewGroup, factory: e2): l_2 {
            // The controller is kept in the container's tag, so each container gets one l_2,
            // created on the first call and returned on later ones; a tag of any other type is
            // overwritten.
            val tag: Any? = container.getTag(R.id.special_effects_controller_view_tag)

            return when (tag) {
                // Return the existing controller if it exists
                is l_2 -> tag
                // Otherwise, create a new special effects controller
                else -> {
                    val controller = l_2(container)
                    container.setTag(R.id.special_effects_controller_view_tag, controller)

                    controller
                }
            }
        }

        @JvmStatic
        fun setPremiumUserProperty() {
            val analytics = vf.a_2.a()
            // isPremiumUser() is passed as the text true or false, under the name is_premium, to
            // zzO.
            val isPremium = isPremiumUser().toString()
            analytics.a.zzO(
                null,
                "is_premium",
                isPremium,
                false
            )
        }

        @JvmStatic
        fun Collection<*>.toIntArray(): IntArray {
            // For lf.a_2 the range from b up to c of its backing array a is copied directly; other
            // collections are unboxed element by element.
            if (this is lf.a_2) {
                return this.a.copyOfRange(this.b, this.c)
            }
            val values = toTypedArray()
            val result = IntArray(values.size)
            for (index in values.indices) {
                // Each element is cast to Number and truncated, so 2.7 gives 2, while a null or a
                // non-number element makes the cast throw.
                result[index] = (values[index] as Number).toInt()
            }
            return result
        }

        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            // Example: 0x80FF0000 gives rgba(255,0,0,0.502), since 128 / 255 is about 0.50196;
            // Locale.US keeps the decimal separator a dot.
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        @JvmStatic
        fun View.measureView(
            availableWidth: Int, availableHeight: Int,
            horizontalMode: Int, verticalMode: Int
        ) {
            measuredWidth
            measuredHeight
            val childWidthSpec: Int
            val childHeightSpec: Int

            // A GONE view is measured with size 0 in the given modes, and any other view with the
            // available sizes.
            if (visibility == View.GONE) {
                childWidthSpec = 0
                childHeightSpec = 0
            } else {
                childWidthSpec = availableWidth
                childHeightSpec = availableHeight
            }
            // Measure the child
            measure(
                View.MeasureSpec.makeMeasureSpec(childWidthSpec, horizontalMode),
                View.MeasureSpec.makeMeasureSpec(childHeightSpec, verticalMode)
            )
            measuredWidth
            measuredHeight
        }

        @JvmStatic
        fun View.measureViewAtMost(
            availableWidth: Int,
            availableHeight: Int
        ) {
            // Both axes use AT_MOST, so the view may size itself anywhere up to the available
            // width and height.
            measureView(
                availableWidth,
                availableHeight,
                View.MeasureSpec.AT_MOST,
                View.MeasureSpec.AT_MOST
            )
        }

        /**
         * Index of the segment holding [offset], searching the directory over the segment count.
         */
        @JvmStatic
        fun f0_2.findOffsetIndex(offset: Int): Int {
            // The search runs over the first e.size entries of f for offset + 1. Example: f
            // starting [3, 7, 10] with offset 5 looks for 6, ends with low 1 and gives 1; offset 6
            // finds 7 at index 1.
            val target = offset + 1
            var low = 0
            var high = e.size - 1
            var index: Int
            while (true) {
                if (low > high) {
                    index = -low - 1
                    break
                }
                val mid = (low + high) ushr 1
                val midValue = f[mid]
                if (midValue < target) {
                    low = mid + 1
                } else if (midValue > target) {
                    high = mid - 1
                } else {
                    index = mid
                    break
                }
            }

            // Return inverted insertion point if no exact match is found
            return if (index < 0) index.inv() else index
        }

        /**
         * Draws the drawable into a bitmap scaled for [size], reusing the drawable's own bitmap when it fits.
         */
        @JvmStatic
        fun Drawable.drawableToBitmap(
            bitmapConfig: Bitmap.Config?,
            size: h_2,
            scale: coil.size.Scale,
            allowInexactSize: Boolean
        ): Bitmap {
            if (this is BitmapDrawable) {
                val source = bitmap
                val targetConfig =
                    if (bitmapConfig != null && !app.compose.ScreenHelpers.isHardwareConfig(bitmapConfig)) bitmapConfig else Bitmap.Config.ARGB_8888
                if (source.config == targetConfig) {
                    if (allowInexactSize) {
                        return source
                    }
                    val sourceWidth = source.width
                    val sourceHeight = source.height
                    val original = h_2.c
                    // Without allowInexactSize, the source is reused only when
                    // com.bumptech.glide.d_2.i gives exactly 1.0 for its size against the
                    // requested one; size h_2.c compares against the source's own size.
                    if (com.bumptech.glide.d_2.i(
                            sourceWidth,
                            sourceHeight,
                            if (size == original) source.width else app.compose.ScreenHelpers.resolveDimension(size.a, scale),
                            if (size == original) source.height else app.compose.ScreenHelpers.resolveDimension(size.b, scale),
                            scale
                        ) == 1.0
                    ) {
                        return source
                    }
                }
            }
            val safeDrawable = mutate()
            // Sizes come from the wrapped bitmap or the intrinsic size, and a non-positive one,
            // such as the -1 a ColorDrawable reports, becomes 512.
            var width = (safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth
            if (width <= 0) {
                width = 512
            }
            var height = (safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight
            if (height <= 0) {
                height = 512
            }
            val original = h_2.c
            val multiplier = com.bumptech.glide.d_2.i(
                width,
                height,
                if (size == original) width else app.compose.ScreenHelpers.resolveDimension(size.a, scale),
                if (size == original) height else app.compose.ScreenHelpers.resolveDimension(size.b, scale),
                scale
            )
            // The bitmap size is the drawable size times the multiplier, each passed through
            // nn.a_2.E.
            val bitmapWidth = nn.a_2.E(width * multiplier)
            val bitmapHeight = nn.a_2.E(multiplier * height)
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (bitmapConfig == null || app.compose.ScreenHelpers.isHardwareConfig(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig
            )

            // The bounds are saved and restored around the draw, so the drawable keeps its
            // previous bounds after being drawn at bitmap size.
            val previousBounds = safeDrawable.bounds
            val left = previousBounds.left
            val top = previousBounds.top
            val right = previousBounds.right
            val bottom = previousBounds.bottom
            safeDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            safeDrawable.draw(Canvas(bitmap))
            safeDrawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        @JvmStatic
        fun stripDashes(value: String?): String? {
            if (value == null) {
                return null
            }
            // Only one prefix is removed: --foo gives foo, -x gives x and ---a gives -a.
            if (value.startsWith("--")) {
                return value.substring(2, value.length)
            }
            return if (value.startsWith("-")) {
                value.substring(1, value.length)
            } else value
        }

        @JvmStatic
        fun withAlphaLayer(content: i1.o_2, alpha: Float): i1.o_2 {
            // At alpha 1 the modifier is returned unchanged and no layer is added; any other alpha
            // goes to androidx.compose.ui.graphics.a_2.b as its third argument.
            return if (alpha != 1f) {
                androidx.compose.ui.graphics.a_2.b(content, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
            } else {
                content
            }
        }

        /**
         * Remembers a boolean state that the interaction effect keeps up to date.
         */
        @JvmStatic
        fun collectInteractionState(interactionSource: b0.k_2, composer: w0.o_2, changed: Int): w0_2 {
            var stateValue = composer.G()
            val empty: r0 = w0.l_2.a
            // The state is created once, starting false, and the same object is returned on every
            // later pass.
            if (stateValue === empty) {
                stateValue = w0.p_2.N(false, structuralEqualityPolicy<Any?>())
                composer.b0(stateValue)
            }
            val state = stateValue as w0_2
            // Same bit test as in loadAssetImage: 4 in the masked flags forces a rebuild, 2 or 6
            // rules it out, and any other value lets composer.f(interactionSource) decide.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(interactionSource)) || (changed and 6) == 4
            var effect = composer.G()
            if (invalid || effect === empty) {
                effect = b0.g_2(interactionSource, state, null)
                composer.b0(effect)
            }
            // The effect gets the interaction source and the state it writes, so the returned
            // state reflects that source.
            w0.p_2.g(interactionSource, effect as Function2<*, *, *>, composer)
            return state
        }
    }
}
