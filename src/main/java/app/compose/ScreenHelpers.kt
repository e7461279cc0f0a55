/*
 * Collects static helpers and Compose screens on the companion of an abstract Joda-Time converter
 * base, whose kind value decides the hashCode and toString output. Several helpers work as chains.
 * withAdditionalAnnotations and withOwnerQualifiers build x2_2 contexts whose qualifiers
 * computeDefaultQualifiers produces lazily. resolveInterpolator depends on hasFunctionForm and
 * parseControlPoint, and skipToChunk and isWaveHeader both read chunk headers through b6.j.b. The
 * passport home screen collects view-model flows and composes a background, top bar, content,
 * template list and country picker. The sign-in screen passes view-model state to dialogs and to
 * SocialSignInContent, which builds its buttons with SignInMethodButton and its terms line with
 * highlightedText and openTermsAndPolicy.
 */
package app.compose

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Rect
import android.icu.text.RelativeDateTimeFormatter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.activity.toSavedState
import androidx.lifecycle.g1_2
import androidx.lifecycle.ViewModelStoreOwner as s1_2

import app.auth.AuthViewModel as SocialSignInViewModel

import bo.n0_2

import branding.BrandColors

import com.facebook.internal.q0

import countrypicker.CountryPickerDialog

import coil.compose.AsyncImage as AppImage

import j5.h0_2

import j7.v0_2

import java.io.EOFException
import java.io.InterruptedIOException
import java.text.NumberFormat
import java.util.Currency
import java.util.EnumMap
import java.util.Locale

import app.renralix.ThumbnailResult as u0_2
import app.renralix.AssetThumbnailPainter as y0_2

import kotlin.math.max
import kotlin.math.min

import loading.LoadingDialog

import org.xmlpull.v1.XmlPullParserException

import palette.AppPalette

import norvitra.home.NorviTraHomeViewModel as PassportHomeViewModel

import ui.internal.b0_2

import ad.bridge.x2_2

import rp.f0_2

import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.screen.editor.assistant.view.AssistantItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.ConceptImage as Image
import ixvelio.app.remove.melvovan.data.template.ConceptPosition as Position
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Abstract Joda-Time converter base whose kind value selects how hashCode and toString behave.
 * Kinds other than 26 and 29 use the default Any behaviour. Every helper below sits on the
 * companion and can be called without an instance.
 */
abstract class ScreenHelpers(@JvmField val kind: Int) : org.joda.time.convert.Converter {

    /**
     * Returns the standard PeriodType whatever object is passed in. Subclasses may override this.
     */
    open fun b(o: Any?): org.joda.time.PeriodType {
        return org.joda.time.PeriodType.standard()
    }

    override fun hashCode(): Int {
        return when (kind) {
            // For kind 26 the hash is taken from the simple class name. So two instances of the
            // same subclass with kind 26 hash equally, and they agree with the toString text for
            // that kind.
            26 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // The !! throws when the class has no simple name, for example an anonymous object.
            26 -> this::class.simpleName!!
            // For kind 29 the text uses the supported type's class name. A converter for String
            // gives "Converter[java.lang.String]", and one with no supported type gives
            // "Converter[null]".
            29 -> "Converter[" + (if (supportedType == null) "null" else supportedType.name) + "]"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Mutable companion slot shared by every caller in the process. Nothing in this class
         * reads or writes it.
         */
        @JvmField
        var cached: v1.f_2? = null

        /**
         * Returns a context carrying qualifiers derived from extra annotations. With no
         * annotations, the same context instance is returned unchanged.
         */
        @JvmStatic
        fun withAdditionalAnnotations(context: x2_2, additionalAnnotations: co.h_2): x2_2 {
            var result = context
            if (!additionalAnnotations.isEmpty()) {
                // LazyThreadSafetyMode.NONE defers computeDefaultQualifiers until the qualifiers
                // are first read, and it does so without locking. The lazy value should therefore
                // be read from a single thread.
                val qualifiers = lazy(LazyThreadSafetyMode.NONE) {
                    computeDefaultQualifiers(context, additionalAnnotations)
                }
                // The new context reuses the original components and resolver, so only its
                // qualifiers differ from the input context.
                val components = context.c as oo.a_2
                val resolver = context.d as oo.e_2
                result = x2_2(components, resolver, qualifiers)
            }
            return result
        }

        @JvmStatic
        fun joinItems(list: List<*>, separator: String?, transform: l1.d_2?, defaults: Int): String {
            // Bit 1 of defaults replaces the separator with ", ", and bit 0x20 clears the
            // transform. This lets callers pass placeholder values for arguments they leave at
            // their defaults.
            var itemSeparator = separator
            var itemTransform = transform
            if (defaults and 1 != 0) {
                itemSeparator = ", "
            }
            if (defaults and 0x20 != 0) {
                itemTransform = null
            }
            val builder = StringBuilder()
            builder.append("")
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                // The separator is added before every element except the first. For ["a", 'b', 3]
                // with ", " the result is "a, b, 3". An empty list gives an empty string.
                if (++count > 1) {
                    builder.append(itemSeparator)
                }
                if (itemTransform != null) {
                    android.support.v4.media.session.a_2.x(element)
                    throw NullPointerException()
                }
                // A null element counts as text and goes through the CharSequence append overload,
                // which writes "null".
                val isText = if (element != null) element is CharSequence else true
                if (isText) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    // Elements that are neither text nor Char are appended through their
                    // toString().
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        @JvmStatic
        fun applyingMessage(item: AssistantItem, resources: Resources): String {
            // Maps the suggestion's feature id to its in-progress message. An unknown id returns
            // an empty string straight from the when branch, without any resource lookup. As an
            // example, "restyle" uses popup_loading_restyle rather than an ai_suggestion string.
            val messageRes = when (item.suggestion.feature.id) {
                "ai_skin" -> R.string.ai_suggestion_fixing_skin_applying
                "enhance_image" -> R.string.ai_suggestion_enhancing_image_applying
                "remove_text" -> R.string.ai_suggestion_removing_text_applying
                "remove_wire" -> R.string.ai_suggestion_removing_lines_applying
                "auto_light" -> R.string.ai_suggestion_adjusting_light_applying
                "anime" -> R.string.ai_suggestion_creating_art_applying
                "remove_background" -> R.string.ai_suggestion_removing_background_applying
                "restoration" -> R.string.ai_suggestion_restoring_photo_applying
                "hair_ai" -> R.string.ai_suggestion_styling_hair_applying
                "restyle" -> R.string.popup_loading_restyle
                "sky_wizard" -> R.string.ai_suggestion_replacing_sky_applying
                "remove_object" -> R.string.ai_suggestion_removing_object_applying
                else -> return ""
            }
            return resources.getString(messageRes)
        }

        /** Measures text bounds, applying metric-affecting spans run by run. */
        @JvmStatic
        fun textBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            if (text is Spanned) {
                // Searching from start - 1 finds the first metric-affecting span boundary at or
                // after start. If that boundary is end, no such span changes within the range, so
                // the single plain measurement at the bottom is used instead.
                if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    val bounds = Rect()
                    val runBounds = Rect()
                    val runPaint = TextPaint()
                    var runStart = start
                    // Each loop pass measures one run in which the set of metric-affecting spans
                    // stays the same. runStart then moves to that run's end.
                    while (runStart < end) {
                        val runEnd = text.nextSpanTransition(runStart, end, MetricAffectingSpan::class.java)
                        val spans = text.getSpans(runStart, runEnd, MetricAffectingSpan::class.java)
                        // The run paint is reset from the base paint on every pass. This keeps one
                        // run's metric changes, such as text size, from carrying over into the
                        // next run.
                        runPaint.set(paint)
                        for (span in spans) {
                            // Zero-length spans are skipped, so a collapsed span does not change
                            // the metrics.
                            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                                span.updateMeasureState(runPaint)
                            }
                        }
                        // The CharSequence overload of getTextBounds exists only from API 29.
                        // Older levels measure a String copy of the text with the same indices.
                        if (Build.VERSION.SDK_INT >= 29) {
                            runPaint.getTextBounds(text, runStart, runEnd, runBounds)
                        } else {
                            runPaint.getTextBounds(text.toString(), runStart, runEnd, runBounds)
                        }
                        // Run widths add up along the x axis, and left stays 0. top and bottom
                        // keep the highest and lowest extents of any run, and because bounds
                        // starts at zero, top never rises above 0 and bottom never falls below 0.
                        // Example: a run 40 px wide with top -30, then a run 25 px wide with top
                        // -36, gives right 65 and top -36.
                        val right = bounds.right
                        bounds.right = runBounds.width() + right
                        bounds.top = min(bounds.top, runBounds.top)
                        bounds.bottom = max(bounds.bottom, runBounds.bottom)
                        runStart = runEnd
                    }
                    return bounds
                }
            }
            // Fallback for plain text, or for spanned text with no metric change inside the range.
            val rect = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                paint.getTextBounds(text, start, end, rect)
            } else {
                paint.getTextBounds(text.toString(), start, end, rect)
            }
            return rect
        }

        /**
         * Reads the EXTRA_STREAM URI from an intent's extras. Returns null when there are no
         * extras, when the extra is missing, or when reading it throws.
         */
        @JvmStatic
        fun sharedStreamUri(intent: Intent): Uri? {
            var uri: Uri? = null
            try {
                val extras = intent.extras
                if (extras != null) {
                    uri = extras.getParcelable<Uri>(Intent.EXTRA_STREAM)
                }
            } catch (e: Exception) {
                kx.c_2.a.f(e)
            }
            return uri
        }

        /** Replaces values that older API levels do not support with their fallbacks. */
        @JvmStatic
        fun compatEncoding(encoding: Int): Int {
            var value = encoding
            // -1 is passed through unchanged on every API level.
            if (value == -1) {
                return -1
            }
            val sdk = Build.VERSION.SDK_INT
            // 6 is the result for value 13 below API 30, because that branch never assigns result.
            // Trace for 13 on API 29: it is not 12, it is 13, so nothing is assigned and 6
            // remains.
            var result = 6
            // Below API 34, the values 21 to 27 are folded to 6, 4 or 0 before the next check. For
            // example, 24 becomes 4 on API 33.
            if (sdk < 34) {
                when (value) {
                    21, 23, 26 -> value = 6
                    22, 24, 27 -> value = 4
                    25 -> value = 0
                    else -> {}
                }
            }
            // Below API 30, 12 and 16 become 1, 17 becomes 0, 13 becomes 6, and any other value
            // passes through. From API 30 the value is kept as is.
            if (sdk < 30) {
                if (value != 12) {
                    if (value != 13) {
                        if (value != 16) {
                            if (value != 17) {
                                result = value
                            } else {
                                result = 0
                            }
                        } else {
                            result = 1
                        }
                    }
                } else {
                    result = 1
                }
            } else {
                result = value
            }
            // Below API 27, results 7, 8 and 9 have no replacement and return -1. Traces: 24 on
            // API 29 goes to 4 and stays 4, while 7 on API 26 gives -1.
            return if (sdk >= 27 || result != 7 && result != 8 && result != 9) result else -1
        }

        /**
         * toFloat throws NumberFormatException for text that is not a number. Values outside the
         * inclusive range 0 to 1 throw IllegalArgumentException, so "1.0" passes and "1.01" fails.
         */
        @JvmStatic
        fun parseControlPoint(values: Array<String>, index: Int): Float {
            val parsed = values[index].toFloat()
            if (parsed < 0.0f || parsed > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $parsed"
                )
            }
            return parsed
        }

        @JvmStatic
        fun findSuperclassStaticScope(classDescriptor: bo.e_2): b0_2? {
            // Walks the supertypes of the descriptor's f().l0(). It skips those that yn.h_2.w
            // accepts and stops at the first whose l0().c() passes dp.d_2.n with 1 or with 3.
            val iterator = classDescriptor.f().l0().d().iterator()
            var superClass: bo.e_2? = null
            while (iterator.hasNext()) {
                val supertype = iterator.next() as rp.b0_2
                if (yn.h_2.w(supertype)) {
                    continue
                }
                val descriptor = supertype.l0().c()
                if (!dp.d_2.n(descriptor, 1) && !dp.d_2.n(descriptor, 3)) {
                    continue
                }
                superClass = descriptor as bo.e_2
                break
            }
            // When no supertype qualifies, the search ends with null.
            if (superClass == null) {
                return null
            }
            val scope = superClass.Y()
            val staticScope = if (scope is b0_2) scope else null
            // If the chosen superclass's Y() scope is not a b0_2, the search repeats from that
            // superclass. The result is therefore the nearest ancestor along this chain that has
            // such a scope, and recursion depth grows with the depth of the hierarchy.
            return staticScope ?: findSuperclassStaticScope(superClass)
        }

        /**
         * Reports whether the Activity behind a context is finishing or destroyed. A null context
         * counts as gone and returns true.
         */
        @JvmStatic
        fun isFinishingOrDestroyed(context: Context?): Boolean {
            if (context == null) {
                return true
            }
            // Contexts that are not an Activity are unwrapped recursively through
            // ContextWrapper.baseContext until an Activity is found. A context that is neither, or
            // a wrapper whose base is null, returns false.
            if (context !is Activity) {
                val wrapper = if (context is ContextWrapper) context else null
                if (wrapper != null) {
                    val baseContext = wrapper.baseContext
                    if (baseContext != null) {
                        return isFinishingOrDestroyed(baseContext)
                    }
                }
                return false
            }
            // isFinishing becomes true once finish() has been called, before destruction, and
            // isDestroyed covers the state after onDestroy.
            if (context.isFinishing) {
                return true
            }
            return context.isDestroyed
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            // Bitmap.Config.HARDWARE exists only from API 26. The version check runs first, so
            // older levels never touch the constant and always get false, and a null config also
            // gives false.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun hasFunctionForm(value: String, name: String): Boolean {
            // True when value is written as name(...); for the name "path", "path(M 0,0 L 1,1)"
            // matches. No trimming is done, so a leading space makes the check fail.
            return value.startsWith("$name(") && value.endsWith(")")
        }

        @JvmStatic
        fun launchKey(source: hw.c_2): v8.b_2 {
            // The key is source.a() with "_LAUNCH" appended, so "editor" becomes "editor_LAUNCH".
            return v8.b_2(source.a() + "_LAUNCH")
        }

        @JvmStatic
        fun buildWith(block: (mk.b_2) -> Unit): mk.c_2 {
            val builder = mk.b_2()
            // These defaults are set before the block runs, so the block can overwrite them. a
            // starts as NaN and i as true, and the other fields keep the values mk.b_2 gives them.
            builder.a = Float.NaN
            builder.i = true
            block(builder)
            // The nine builder fields are copied by position, so their order must match the mk.c_2
            // constructor from a through i.
            return mk.c_2(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i)
        }

        @JvmStatic
        fun openTermsAndPolicy(context: Context) {
            // The address comes from a string resource and is opened with ACTION_VIEW, so any app
            // that handles the URI can show it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_and_policy_url)))
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                kx.c_2.a.f(e)
            }
        }

        @Composable
        @JvmStatic
        fun rememberAssetState(asset: app.renralix.ThumbnailSource, listener: ((u0_2) -> Unit)?): y0_2 {
            val context = LocalContext.current
            // remember keeps the first y0_2 across recompositions. The context and listener from
            // the first composition stay inside it, and later listener arguments are not picked
            // up.
            val state = remember { y0_2(context, listener) }
            // On every recomposition the previous result is cleared and the current asset is
            // stored before onRemembered runs. Recomposing therefore starts again with no result,
            // even when the asset has not changed.
            state.resultState.value = null
            state.sourceState.value = asset
            state.onRemembered()
            return state
        }

        @JvmStatic
        fun resolveInteger(context: Context, attribute: Int, defaultValue: Int): Int {
            val value = a.a_2.E0(attribute, context)
            // Only decimal integer attribute values are used. A missing attribute, or a value of
            // any other type such as hex or a reference, gives defaultValue.
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) value.data else defaultValue
        }

        /**
         * Resolves a theme easing attribute to an interpolator. When the attribute is not set,
         * defaultInterpolator is returned.
         */
        @JvmStatic
        fun resolveInterpolator(context: Context, attribute: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attribute, value, true)) {
                return defaultInterpolator
            }
            // A resolved value that is not a string throws, including a bare integer value.
            if (value.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            val easing = value.string.toString()
            // A string in neither function form is treated as a resource and loaded by its
            // resolved resourceId through AnimationUtils.
            if (!hasFunctionForm(easing, "cubic-bezier") && !hasFunctionForm(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
            val interpolator: Interpolator
            if (hasFunctionForm(easing, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4,0,0.2,1)" leaves
                // "0.4,0,0.2,1", which splits into four points. dropLastWhile removes empty
                // strings left by a trailing comma.
                val points = easing.substring(13, easing.length - 1).split(",")
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // Exactly four control points are required. For example, "cubic-bezier(0.4,0,1)"
                // throws and reports 3.
                if (points.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + points.size
                    )
                }
                // The four points are parsed in order and passed to g4.a_2.b. Each must lie
                // between 0 and 1, or parseControlPoint throws.
                interpolator = g4.a_2.b(
                    parseControlPoint(points, 0),
                    parseControlPoint(points, 1),
                    parseControlPoint(points, 2),
                    parseControlPoint(points, 3)
                )
            } else {
                if (!hasFunctionForm(easing, "path")) {
                    throw IllegalArgumentException("Invalid motion easing type: $easing")
                }
                // 5 is the length of "path(", so what remains is the path data without the closing
                // parenthesis.
                val pathData = easing.substring(5, easing.length - 1)
                val path = Path()
                val nodes = v3.l_2.j(pathData)
                // A RuntimeException from v3.k_2.b is rethrown with the path data in its message,
                // and the original exception is kept as the cause.
                try {
                    v3.k_2.b(nodes, path)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing $pathData", e)
                }
                interpolator = g4.a_2.c(path)
            }
            return interpolator
        }

        @JvmStatic
        fun applyEmptyText(target: iw.e_2, flag: Boolean) {
            target.a("", flag)
        }

        @JvmStatic
        @Throws(
            h0_2::class, EOFException::class, InterruptedIOException::class
        )
        /**
         * Reads chunk headers one after another until one has the id chunkId, then returns that
         * header. Non-matching chunks are skipped whole.
         */
        fun skipToChunk(chunkId: Int, input: e6.k_2, scratch: m5.m_2): b6.j {
            var header = b6.j.b(input, scratch)
            var id: Int
            while (true) {
                id = header.a
                if (id == chunkId) {
                    return header
                }
                m5.a_2.y()
                // Each skipped chunk advances by its b value plus 8. The Long arithmetic keeps the
                // sum from overflowing before it is checked.
                val bytesToSkip = header.b + 8L
                // skipFully takes an Int, so a skip larger than Int.MAX_VALUE leaves the loop and
                // throws instead. Example: a b of 2147483640 gives 2147483648, which ends the
                // search with an error naming the current id.
                if (bytesToSkip > 2147483647L) {
                    break
                }
                input.skipFully(bytesToSkip.toInt())
                header = b6.j.b(input, scratch)
            }
            throw h0_2.b("Chunk is too large (~2GB+) to skip; id: $id")
        }

        @JvmStatic
        fun activityAnimationResource(attribute: Int, context: Context): Int {
            // Looks up one attribute in the platform Animation_Activity style. Returns -1 when
            // that attribute has no resource.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
            val resourceId = array.getResourceId(0, -1)
            // The TypedArray is recycled only after the id has been copied out of it.
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun toConcept(data: RemovedImageData, templateAspectRatio: AspectRatio): Concept {
            // The smaller axis ratio is used so the whole origin box fits inside the template. A
            // 1080x1920 template with a 2000x1000 origin gives min(0.54, 1.92) = 0.54.
            val scale = min(
                templateAspectRatio.width.toFloat() / data.originBox.width(),
                templateAspectRatio.height.toFloat() / data.originBox.height()
            )
            val lastPathSegment = data.objectUri.lastPathSegment
            val baseName: String? = if (lastPathSegment != null) {
                // The base name is the last path segment up to its first dot, so "cut.tmp.png"
                // gives "cut".
                lastPathSegment.split(".").first()
            } else {
                null
            }
            // The id is the base name followed by "from_local" with no separator. "cut.png" gives
            // "cutfrom_local", and a URI with no path segment gives just "from_local".
            val id = (baseName ?: "") + "from_local"
            val label = data.label
            val path = data.objectUri.path
            // The object box is scaled by the same factor, then truncated by toInt. At 0.54, a
            // 500x400 box becomes 270x216.
            val width = data.objectBox.width() * scale
            val height = data.objectBox.height() * scale
            val image = Image(path, null, null, width.toInt(), height.toInt())
            val position = Position()
            return Concept(id, label, image, null, position, true, true)
        }

        @JvmStatic
        fun defaultCreationExtras(arguments: Bundle, owner: s1_2): d5.b_2? {
            // An arguments bundle with no keys produces no extras and returns null.
            if (arguments.keySet().isEmpty()) {
                return null
            }
            // runCatching turns any failure into null. That includes the ClassCastException thrown
            // when owner is not a SavedStateRegistryOwner.
            val result = runCatching {
                val extras = androidx.lifecycle.viewmodel.MutableCreationExtras()
                val map = extras
                // With these three keys, a ViewModel that creates a SavedStateHandle from the
                // extras gets the arguments as its default state and finds its store and registry
                // owners.
                map.set(androidx.lifecycle.DEFAULT_ARGS_KEY, arguments.toSavedState())
                map.set(androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY, owner)
                map.set(androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY, owner as androidx.savedstate.SavedStateRegistryOwner)
                extras
            }
            return result.getOrNull()
        }

        @JvmStatic
        fun resolveDimension(dimension: coil.size.Dimension, scale: coil.size.Scale): Int {
            // A pixel dimension returns its px value. Any other dimension depends on the scale:
            // the first Scale constant gives Int.MIN_VALUE and the second gives Int.MAX_VALUE.
            return if (dimension is coil.size.Dimension.Pixels) {
                dimension.px
            } else {
                when (scale.ordinal) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        @Composable
        @JvmStatic
        fun PassportHomeBackground() {
            Box(modifier = Modifier.fillMaxSize()) {
                // The image fills the width and is pinned to the top, so its height follows its
                // own aspect ratio.
                AppImage(
                    model = R.drawable.bg_passport_maker_home,
                    contentDescription = "background_home",
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                )
                // Drawn after the image, the vertical gradient covers the bottom 45% of the screen
                // on top of it.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.45f)
                        .background(Brush.verticalGradient(listOf(Color(10326928), Color(4288531702L))))
                )
            }
        }

        @Composable
        @JvmStatic
        fun PassportHomeContent(
            modifier: Modifier,
            templates: List<PassportTemplate>,
            selectedCountry: String,
            onCreateNewClick: () -> Unit,
            onTemplateSelected: (PassportTemplate) -> Unit
        ) {
            // The caller's modifier sets where this column sits; PassportHomeScreen aligns it to
            // the bottom.
            Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.id_photos),
                    color = Color.White,
                    fontWeight = FontWeight(860),
                    style = MaterialTheme.typography.headlineLarge
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.home_des),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(16.dp))
                // With no templates, only the title and description are shown. The create button
                // and the list appear once templates arrive.
                if (templates.isNotEmpty()) {
                    Button(
                        onClick = { onCreateNewClick() },
                        modifier = Modifier.height(54.dp),
                        shape = RoundedCornerShape(30),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
                    ) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.White)
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    Card(
                        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        // indexOfFirst gives -1 when no template's country matches
                        // selectedCountry, which includes the case where it is empty.
                        TemplateList(
                            templates = templates,
                            selectedIndex = templates.indexOfFirst { it.country == selectedCountry },
                            onTemplateSelected = onTemplateSelected,
                            onCreateNewClick = onCreateNewClick
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun TemplateList(
            templates: List<PassportTemplate>,
            modifier: Modifier = Modifier,
            selectedIndex: Int,
            onTemplateSelected: (PassportTemplate) -> Unit,
            onCreateNewClick: () -> Unit
        ) {
            // Each template is shown as a full-width clickable row with its country, or empty text
            // when the country is null. Tapping a row passes that template to onTemplateSelected.
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(templates) { template ->
                    Text(
                        text = template.country ?: "",
                        modifier = Modifier.fillMaxWidth().clickable { onTemplateSelected(template) }
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun PassportHomeTopBar(
            modifier: Modifier,
            viewModel: PassportHomeViewModel,
            onPremiumClick: () -> Unit,
            onSettingClick: () -> Unit,
            onMenuClick: () -> Unit
        ) {
            // Reading the collected value subscribes this composable, so it recomposes whenever
            // isProUser emits. Until the first emission, the value is false.
            viewModel.subscriptionRepository.isProUser.collectAsState(initial = false).value
            Row(
                modifier = modifier.padding(end = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { onMenuClick() }) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
                // The weighted spacer takes the row's free width, which pushes anything after it
                // to the end, 12 dp from the edge.
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        @Composable
        @JvmStatic
        fun SocialSignInContent(
            onSignInWithMailClick: () -> Unit,
            onSignInWithAppleClick: () -> Unit,
            onSignInWithGoogleClick: () -> Unit,
            onSignInWithFbClick: () -> Unit,
            modifier: Modifier
        ) {
            Column(modifier = modifier) {
                // The weighted, scrollable inner column takes all the height left over after the
                // terms text. The terms line therefore stays at the bottom while the logo and
                // sign-in buttons scroll.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The logo, app name and badge sit in one centred row, 40 dp below the top of
                    // the scroll area.
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 40.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(painter = painterResource(R.drawable.ixvelio_logo_title), contentDescription = null)
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = stringResource(R.string.app_name),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = BrandColors.brand,
                            style = MaterialTheme.typography.headlineMedium
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Image(
                            painter = painterResource(R.drawable.account_pro_badge),
                            contentDescription = null,
                            modifier = Modifier.width(28.dp).height(14.dp)
                        )
                    }
                    Text(
                        text = stringResource(R.string.social_signin_desc),
                        modifier = Modifier.padding(horizontal = 48.dp, vertical = 16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Image(painter = painterResource(R.drawable.im_login), contentDescription = null)
                    Spacer(modifier = Modifier.height(32.dp))
                    SignInMethodButton(
                        iconRes = R.drawable.ic_mail,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(48.dp),
                        title = stringResource(R.string.social_signin_method_email),
                        onClick = onSignInWithMailClick
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    SignInMethodButton(
                        iconRes = R.drawable.ic_apple,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(48.dp),
                        title = stringResource(R.string.social_signin_method_apple),
                        onClick = onSignInWithAppleClick
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    SignInMethodButton(
                        iconRes = R.drawable.ic_gg,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(48.dp),
                        title = stringResource(R.string.social_signin_method_google),
                        onClick = onSignInWithGoogleClick
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Spacer(modifier = Modifier.height(16.dp))
                val context = LocalContext.current
                // The terms label is styled inside the agreement sentence. Because onClick ignores
                // the character offset, tapping anywhere in the text opens the terms page.
                ClickableText(
                    text = highlightedText(
                        stringResource(R.string.social_signin_agree_to_term),
                        stringResource(R.string.auth_label_term_policy),
                        SpanStyle(color = BrandColors.link, fontWeight = FontWeight.Bold)
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    style = MaterialTheme.typography.labelMedium.copy(textAlign = TextAlign.Center),
                    onClick = { openTermsAndPolicy(context) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        @Composable
        @JvmStatic
        fun SocialSignInScreen(
            onBackClick: () -> Unit,
            onNavigateToEmailSignIn: () -> Unit,
            viewModel: SocialSignInViewModel,
            modifier: Modifier = Modifier
        ) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
            // While stopped, the last collected state is kept.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // The loading dialog and the alert are composed before the Scaffold and appear
            // whenever their flags are true. Both can be shown at the same time.
            if (uiState.value.isLoading) {
                LoadingDialog()
            }
            if (uiState.value.showDialog) {
                // The alert stays up as long as showDialog is true. Tapping outside it and tapping
                // OK both call viewModel.dismissDialog().
                AlertDialog(
                    onDismissRequest = { viewModel.dismissDialog() },
                    confirmButton = {
                        TextButton(onClick = { viewModel.dismissDialog() }) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    },
                    title = { Text(text = stringResource(R.string.app_name)) },
                    text = { Text(text = stringResource(R.string.social_signin_desc)) }
                )
            }
            // The Scaffold padding is passed down so the content clears the top bar. The email
            // option navigates directly, and the other options call the view model.
            Scaffold(
                modifier = Modifier,
                topBar = { SignInTopBar(onBackClick = onBackClick) }
            ) { padding ->
                SocialSignInContent(
                    onSignInWithMailClick = onNavigateToEmailSignIn,
                    onSignInWithAppleClick = { viewModel.signInWithApple() },
                    onSignInWithGoogleClick = { viewModel.signInWithGoogle() },
                    onSignInWithFbClick = { viewModel.signInWithFacebook() },
                    modifier = Modifier.padding(padding)
                )
            }
        }

        @Composable
        @JvmStatic
        fun SignInMethodButton(iconRes: Int, modifier: Modifier, title: String, onClick: () -> Unit) {
            Surface(
                onClick = onClick,
                modifier = modifier,
                shape = RoundedCornerShape(12),
                color = AppPalette.buttonSurface
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Color.Unspecified leaves the icon in its own colours instead of tinting it.
                    Icon(painter = painterResource(iconRes), contentDescription = null, tint = Color.Unspecified)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = title)
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun SignInTopBar(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
            // Top bar with an empty title and only a back arrow that calls onBackClick.
            TopAppBar(
                title = {},
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }

        @Composable
        @JvmStatic
        fun PassportHomeScreen(
            viewModel: PassportHomeViewModel,
            createNewOneClick: () -> Unit,
            onTemplateSelected: (PassportTemplate) -> Unit,
            onPremiumClick: () -> Unit,
            onSettingClick: () -> Unit,
            onMenuClick: () -> Unit
        ) {
            // collectAsState without an initial value reads the flows' current values, so both
            // flows are StateFlows and the first frame already has data.
            val templates = viewModel.countries.collectAsState().value
            val selectedCountry = viewModel.selectedCountry.collectAsState().value
            LaunchedEffect(Unit) {
            }
            // Children draw in order inside the Box: the background first, then the top bar, then
            // the content on top.
            Box(modifier = Modifier.fillMaxSize()) {
                PassportHomeBackground()
                PassportHomeTopBar(
                    modifier = Modifier.padding(top = 16.dp).statusBarsPadding(),
                    viewModel = viewModel,
                    onPremiumClick = onPremiumClick,
                    onSettingClick = onSettingClick,
                    onMenuClick = onMenuClick
                )
                PassportHomeContent(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    templates = templates,
                    selectedCountry = selectedCountry,
                    onCreateNewClick = createNewOneClick,
                    onTemplateSelected = onTemplateSelected
                )
            }
            // The flag is remembered and starts as true, so the picker can appear on the first
            // load. It turns false once a country is picked.
            val showCountryPicker = remember { mutableStateOf(true) }
            // The picker appears only when templates are loaded, no country is selected yet, and
            // no pick has been made in this composition. For example, after "US" is picked,
            // selectedCountry is no longer empty and the picker stays hidden.
            if (templates.isNotEmpty() && selectedCountry.length == 0 && showCountryPicker.value) {
                val countries = ArrayList<String>(templates.size)
                for (template in templates) {
                    // Null countries become "", and distinct keeps the first occurrence of each
                    // value, so ["US", "US", null] gives ["US", ""].
                    var country = template.country
                    if (country == null) {
                        country = ""
                    }
                    countries.add(country)
                }
                CountryPickerDialog(
                    countries = countries.distinct(),
                    onCountrySelected = { country ->
                        viewModel.selectCountry(country)
                        showCountryPicker.value = false
                    }
                )
            }
        }

        @JvmStatic
        fun toBundles(events: ArrayList<df.m_2>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>()
            for (event in events) {
                // Each event becomes its own Bundle, with a stored as "event_type" and b as
                // "event_timestamp", in list order.
                val bundle = Bundle()
                bundle.putInt("event_type", event.a)
                bundle.putLong("event_timestamp", event.b)
                bundles.add(bundle)
            }
            return bundles
        }

        @JvmStatic
        fun addBackCallback(
            dispatcher: androidx.activity.OnBackPressedDispatcher,
            owner: androidx.lifecycle.LifecycleOwner?,
            onBackPressed: (androidx.activity.e0_2) -> Unit,
            defaults: Int
        ) {
            var callbackOwner = owner
            // Bit 1 of defaults drops the owner, so the callback is added without a lifecycle.
            if (defaults and 1 != 0) {
                callbackOwner = null
            }
            // The callback is created enabled and calls onBackPressed when back is pressed.
            val callback = androidx.activity.e0_2(onBackPressed, true)
            if (callbackOwner != null) {
                // With an owner, the dispatcher keeps the callback active only while the owner is
                // at least STARTED and removes it when the owner is destroyed. Without an owner,
                // it stays registered until it is removed explicitly.
                dispatcher.addCallback(callbackOwner, callback)
            } else {
                dispatcher.addCallback(callback)
            }
        }

        /** Sets [span] over the range, first removing equal spans with the same range and flags. */
        @JvmStatic
        fun setSpanReplacing(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns spans of the same class that overlap the range. Only those with
            // exactly this range and exclusive flags are removed, so repeated calls leave one span
            // there, while spans that only partly overlap remain.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun highlightedText(text: String, highlightText: String, highlightStyle: SpanStyle): AnnotatedString {
            val builder = AnnotatedString.Builder()
            var parts: List<String>? = text.split(highlightText)
            if (parts!!.isEmpty()) {
                parts = null
            }
            if (parts != null) {
                // A single part occurs when the highlight text is absent. indexOf then returns -1,
                // so the else branch appends the whole text followed by the styled highlight.
                if (parts.size == 1) {
                    if (text.indexOf(highlightText) == 0) {
                        builder.withStyle(highlightStyle) {
                            append(highlightText)
                        }
                        builder.append(parts.first())
                    } else {
                        builder.append(parts.first())
                        builder.withStyle(highlightStyle) {
                            append(highlightText)
                        }
                    }
                } else {
                    // With two or more parts, the first part, the styled highlight and the second
                    // part are joined, and any further parts are not appended.
                    builder.append(parts[0])
                    builder.withStyle(highlightStyle) {
                        append(highlightText)
                    }
                    builder.append(parts[1])
                }
            }
            return builder.toAnnotatedString()
        }

        @JvmStatic
        fun createMarker(): Marker? {
            // A new Marker is created only while Marker.isEnabled is true. Otherwise the result is
            // null, and callers must handle that.
            return if (Marker.isEnabled) Marker() else null
        }

        @JvmStatic
        fun buildInnerType(type: f0_2, classifier: bo.h_2?, index: Int): ku.d_2? {
            // A null classifier, or one for which rp.v_2.g returns true, gives null.
            if (classifier != null && !rp.v_2.g(classifier)) {
                // The classifier takes h().size type arguments starting at index, and toIndex is
                // where the arguments of its container begin.
                val toIndex = classifier.h().size + index
                // When s() is false the chain ends here, and this classifier takes every remaining
                // argument from index onward. If that count differs from the expected toIndex,
                // dp.d_2.o is called with the classifier first.
                if (!classifier.s()) {
                    if (toIndex != type.a0().size) {
                        dp.d_2.o(classifier)
                    }
                    return ku.d_2(classifier, type.a0().subList(index, type.a0().size), null)
                }
                // Otherwise the classifier takes only its own slice, and the container d_4() is
                // built recursively as the outer link. Example: with arguments [A, B, C], a
                // one-parameter classifier at index 0 with s() true takes [A], and its container
                // starts at index 1.
                val arguments = type.a0().subList(index, toIndex)
                val container = classifier.d_4()
                return ku.d_2(classifier, arguments, buildInnerType(type, container as? bo.h_2, toIndex))
            }
            return null
        }

        /** Checks for a RIFF or RF64 header followed by the WAVE form type. */
        @JvmStatic
        @Throws(
            EOFException::class, InterruptedIOException::class
        )
        fun isWaveHeader(input: e6.k_2): Boolean {
            // One eight-byte scratch buffer serves both the header read and the form-type check.
            val scratch = m5.m_2(8)
            val chunkId = b6.j.b(input, scratch).a
            // The id of the first header must be one of the two accepted values; any other id
            // returns false.
            if (chunkId != 1380533830 && chunkId != 1380333108) {
                return false
            }
            // The next four bytes are peeked into scratch, and scratch is reset to position 0 so
            // g() reads them as one int.
            input.peekFully(scratch.a, 0, 4, false)
            scratch.F(0)
            if (scratch.g() != 1463899717) {
                m5.a_2.o()
                return false
            }
            return true
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkArgumentType(
            value: TypedValue,
            foundType: v0_2?,
            expectedType: v0_2,
            argType: String?,
            foundTypeName: String?
        ): v0_2 {
            // A null foundType returns expectedType, and a matching foundType returns itself. A
            // different type throws an XmlPullParserException naming both type names and the raw
            // value data.
            if (foundType != null && foundType != expectedType) {
                throw XmlPullParserException("Type is $argType but found $foundTypeName: ${value.data}")
            }
            return foundType ?: expectedType
        }

        @JvmStatic
        fun withOwnerQualifiers(context: x2_2, owner: bo.f_2, typeParameterOwner: io.n_2?, defaults: Int): x2_2 {
            var parameterOwner = typeParameterOwner
            // Bit 2 of defaults discards typeParameterOwner, the same way a defaulted argument
            // would.
            if (defaults and 2 != 0) {
                parameterOwner = null
            }
            // The qualifiers come from the owner's own annotations and are computed only when
            // first read, without locking.
            val qualifiers = lazy(LazyThreadSafetyMode.NONE) {
                computeDefaultQualifiers(context, owner.getAnnotations())
            }
            val components = context.c as oo.a_2
            // A type-parameter owner gets its own g7.d0_2 resolver built over this context.
            // Without one, the context's resolver is reused.
            val ownerResolver: oo.e_2? = if (parameterOwner != null) {
                g7.d0_2(context, owner, parameterOwner, 0)
            } else {
                null
            }
            val resolver = ownerResolver ?: context.d as oo.e_2
            return x2_2(components, resolver, qualifiers)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun computeConstructorTypeParameters(classifier: bo.h_2): List<n0_2> {
            val declaredParameters: List<n0_2> = classifier.h()
            // The declared parameters alone are returned unless s() is true or the container d_4()
            // is a bo.a_2.
            if (!classifier.s() && classifier.d_4() !is bo.a_2) {
                return declaredParameters
            }
            // The parent chain starts at the classifier itself, so drop(1) skips it. Containers
            // are taken while bo.q_2.g holds, then filtered by bo.q_2.h, and their parameters are
            // gathered through bo.q_2.i.
            val parentOf = hp.c_2.d as (bo.j) -> bo.j?
            val fromContainers: List<n0_2> = generateSequence(classifier as bo.j, parentOf).drop(1)
                .takeWhile(bo.q_2.g as (bo.j) -> Boolean)
                .filter(bo.q_2.h as (bo.j) -> Boolean)
                .flatMap(bo.q_2.i as (bo.j) -> Sequence<n0_2>)
                .toList()
            // The nearest bo.e_2 on the same chain adds the parameters of its type constructor, or
            // none when m() is null.
            val containingClass = generateSequence(classifier as bo.j, parentOf).drop(1)
                .firstOrNull { it is bo.e_2 } as bo.e_2?
            var fromClass: List<n0_2>? = null
            if (containingClass != null) {
                val typeConstructor = containingClass.m()
                if (typeConstructor != null) {
                    fromClass = typeConstructor.parameters
                }
            }
            if (fromClass == null) {
                fromClass = emptyList()
            }
            // When nothing is captured, h() is returned, just as for the early exit above.
            if (fromContainers.isEmpty() && fromClass.isEmpty()) {
                return classifier.h()
            }
            // Container parameters come before those of the enclosing class. Each one is wrapped
            // as bo.c_2 with the classifier and the declared count, and the result lists the
            // declared parameters first.
            val captured = fromContainers + fromClass
            val capturedParameters = ArrayList<n0_2>(captured.size)
            for (parameter in captured) {
                val size = declaredParameters.size
                capturedParameters.add(bo.c_2(parameter, classifier, size))
            }
            return declaredParameters + capturedParameters
        }

        /**
         * Builds the default-qualifier map from annotations, starting from the context's current
         * qualifiers. When nothing applies, context.I() is returned unchanged.
         */
        @JvmStatic
        fun computeDefaultQualifiers(context: x2_2, additionalAnnotations: co.h_2): lo.v_2? {
            val components = context.c as oo.a_2
            // When components.v.b is set, the annotations are ignored and the current qualifiers
            // are returned.
            if (components.v.b) {
                return context.I()
            }
            val qualifiers = ArrayList<lo.o_2>()
            val iterator = additionalAnnotations.iterator()
            while (iterator.hasNext()) {
                val annotation = iterator.next() as co.b_2
                val typeEnhancement = components.q
                val state = typeEnhancement.a
                var qualifier: lo.o_2? = null
                // First path, skipped when state.b is set: the annotation's b() is looked up in
                // lo.b_2.g.
                if (!state.b) {
                    val defaultQualifier = lo.b_2.g[annotation.b()] as lo.o_2?
                    if (defaultQualifier != null) {
                        val fqName = annotation.b()
                        // Names found in lo.b_2.f take their report level from lo.t_2.a, and all
                        // others from typeEnhancement.b. IGNORE drops the qualifier, and WARN
                        // marks the resulting nullability as a warning.
                        var reportLevel: lo.c0_2? = if (fqName != null && lo.b_2.f.containsKey(fqName)) {
                            lo.t_2.a.invoke(fqName) as lo.c0_2
                        } else {
                            typeEnhancement.b(annotation)
                        }
                        if (reportLevel == lo.c0_2.IGNORE) {
                            reportLevel = null
                        }
                        if (reportLevel != null) {
                            val isWarning = reportLevel == lo.c0_2.WARN
                            val nullability = so.i_2.a(defaultQualifier.a, isWarning)
                            qualifier = lo.o_2(nullability, defaultQualifier.b, defaultQualifier.c, defaultQualifier.d)
                        }
                    }
                }
                // Second path, used only when the first produced nothing and state.a.d is false.
                // The annotation's own class must carry lo.b_2.c.
                if (qualifier == null) {
                    var typeQualifier: com.android.billingclient.api.c0_2? = null
                    if (!state.a.d) {
                        var annotationClass = hp.d_2.d(annotation)
                        if (annotationClass == null || !annotationClass.getAnnotations().c(lo.b_2.c)) {
                            annotationClass = null
                        }
                        if (annotationClass != null) {
                            val defaultAnnotation = hp.d_2.d(annotation)!!.getAnnotations().a(lo.b_2.c)!!
                            val targets = ArrayList<lo.a_2>()
                            // Only entries whose key equals lo.y_2.b add targets; every other
                            // entry adds none.
                            for (entry in defaultAnnotation.a().entries) {
                                val key = entry.key as ap.f_2
                                val value = entry.value as fp.g_2
                                @Suppress("UNCHECKED_CAST")
                                targets.addAll(
                                    if (key == lo.y_2.b) lo.e_2.a(value, lo.c_2.d) as Iterable<lo.a_2>
                                    else emptyList()
                                )
                            }
                            var applicability = 0
                            // Targets are folded into a bitmask by ordinal, so targets with
                            // ordinals 0 and 2 give 1 | 4 = 5.
                            for (target in targets) {
                                applicability = applicability or (1 shl target.ordinal)
                            }
                            // The first annotation on the annotation class that typeEnhancement.d
                            // accepts becomes the qualifier annotation. If there is none, this
                            // annotation produces no qualifier.
                            val qualifierAnnotation = annotationClass.getAnnotations()
                                .firstOrNull { typeEnhancement.d(it as co.b_2) != null } as co.b_2?
                            if (qualifierAnnotation != null) {
                                typeQualifier = com.android.billingclient.api.c0_2(qualifierAnnotation, applicability, 8)
                            }
                        }
                    }
                    if (typeQualifier != null) {
                        val applicableTypes = ArrayList<lo.a_2>()
                        for (type in lo.a_2.values()) {
                            val bit = 1 shl type.ordinal
                            val applicability = typeQualifier.b
                            // A type applies when its own bit is set, or when bit 8 (ordinal 3) is
                            // set and the type is not TYPE_PARAMETER_BOUNDS. With mask 5, only
                            // ordinals 0 and 2 apply.
                            if ((applicability and bit) != 0 ||
                                (applicability and 8) != 0 && type != lo.a_2.TYPE_PARAMETER_BOUNDS
                            ) {
                                applicableTypes.add(type)
                            }
                        }
                        val qualifierAnnotation = typeQualifier.c as co.b_2
                        // A report level found for the annotation itself takes precedence over the
                        // qualifier annotation's level, and IGNORE drops the qualifier.
                        val reportLevel = typeEnhancement.c(annotation) ?: typeEnhancement.b(qualifierAnnotation)
                        if (reportLevel != lo.c0_2.IGNORE) {
                            val nullability = components.r.c(qualifierAnnotation, false)
                            val adjusted = if (nullability == null) {
                                null
                            } else {
                                so.i_2.a(nullability, reportLevel == lo.c0_2.WARN)
                            }
                            if (adjusted != null) {
                                qualifier = lo.o_2(adjusted, applicableTypes)
                            }
                        }
                    }
                }
                if (qualifier != null) {
                    qualifiers.add(qualifier)
                }
            }
            // When no annotation produced a qualifier, the current value is returned untouched.
            if (qualifiers.isEmpty()) {
                return context.I()
            }
            val current = context.I()
            // The current map is copied into a new EnumMap, so the existing qualifiers object is
            // not changed. When there is no current map, an empty EnumMap is used.
            var map: EnumMap<lo.a_2, lo.o_2>? = if (current == null) null else EnumMap(current.a)
            if (map == null) {
                map = EnumMap(lo.a_2::class.java)
            }
            var changed = false
            // Qualifiers are applied in annotation order, so a later qualifier replaces an earlier
            // one for the same type.
            for (qualifier in qualifiers) {
                @Suppress("UNCHECKED_CAST")
                for (type in qualifier.b as Collection<lo.a_2>) {
                    map[type] = qualifier
                    changed = true
                }
            }
            // changed stays false only when no qualifier lists any applicable type, and then the
            // current value is returned.
            return if (!changed) context.I() else lo.v_2(map)
        }

        /**
         * Turns an ISO-8601 period into a short label using only its largest non-zero unit among
         * years, months, weeks and days. "P1Y6M" gives the year form and ignores the months.
         */
        @JvmStatic
        fun formatPeriod(resources: Resources, isoPeriod: String): String {
            val formatter: RelativeDateTimeFormatter
            val period: org.joda.time.Period
            try {
                formatter = RelativeDateTimeFormatter.getInstance()
                // A string that Period.parse rejects, or a failure to get the formatter, is passed
                // to kx.c_2.a.f and gives "".
                period = org.joda.time.Period.parse(isoPeriod)
            } catch (e: Exception) {
                kx.c_2.a.f(e)
                return ""
            }
            val periodType = period.periodType
            try {
                if (period.years > 0) {
                    // A count above one uses the number plus a plural resource word, so "P3W"
                    // gives "3 " followed by cw_weeks. A count of exactly one uses the formatter's
                    // plain unit name in lower case.
                    return if (period.years > 1) {
                        period.years.toString() + " " + resources.getString(R.string.cw_years)
                    } else {
                        formatter.format(
                            RelativeDateTimeFormatter.Direction.PLAIN,
                            RelativeDateTimeFormatter.AbsoluteUnit.YEAR
                        ).lowercase(Locale.ROOT)
                    }
                }
                if (period.months > 0) {
                    return if (period.months > 1) {
                        period.months.toString() + " " + resources.getString(R.string.cw_months)
                    } else {
                        formatter.format(
                            RelativeDateTimeFormatter.Direction.PLAIN,
                            RelativeDateTimeFormatter.AbsoluteUnit.MONTH
                        ).lowercase(Locale.ROOT)
                    }
                }
                if (period.weeks > 0) {
                    return if (period.weeks > 1) {
                        period.weeks.toString() + " " + resources.getString(R.string.cw_weeks)
                    } else {
                        formatter.format(
                            RelativeDateTimeFormatter.Direction.PLAIN,
                            RelativeDateTimeFormatter.AbsoluteUnit.WEEK
                        ).lowercase(Locale.ROOT)
                    }
                }
                // Days are the fallback, so zero or one day, or a period with only hours, gives
                // the single-day name.
                return if (period.days > 1) {
                    period.days.toString() + " " + resources.getString(R.string.cw_days)
                } else {
                    formatter.format(
                        RelativeDateTimeFormatter.Direction.PLAIN,
                        RelativeDateTimeFormatter.AbsoluteUnit.DAY
                    ).lowercase(Locale.ROOT)
                }
            } catch (e: Exception) {
                kx.c_2.a.f(e)
                return ""
            }
        }

        /**
         * Spreads a subscription price over its period's months. Returns null when the period is
         * one month or less, as for weekly periods, when parsing fails, or when formatting throws.
         */
        @JvmStatic
        fun pricePerMonth(isoPeriod: String, priceMicros: Long, currencyCode: String): String? {
            var months: Int
            try {
                val period = org.joda.time.Period.parse(isoPeriod)
                // Years take precedence over months, so "P1Y6M" counts as 12 months.
                months = if (period.years > 0) {
                    period.years * 12
                } else if (period.months > 0) {
                    period.months
                } else {
                    0
                }
            } catch (e: Exception) {
                months = 0
            }
            if (months <= 1) {
                return null
            }
            val divisor = months.toLong()
            try {
                // priceMicros / divisor is integer division before the float step. For 59990000
                // micros over 12 months that is 4999166, which becomes 4.999166.
                val price = priceMicros / divisor / 1E06F
                val currencyInstance = NumberFormat.getCurrencyInstance()
                // With no fraction digits, NumberFormat rounds the amount, so 4.999166 shows as 5
                // in the default locale's format for the currency. An unknown currency code throws
                // and returns null.
                currencyInstance.maximumFractionDigits = 0
                currencyInstance.currency = Currency.getInstance(currencyCode)
                return currencyInstance.format(price)
            } catch (e: Exception) {
                kx.c_2.a.f(e)
                return null
            }
        }

        @JvmStatic
        fun copyValueParameters(
            newParameters: List<no.h_2>,
            oldValueParameters: Collection<fo.u0_2>,
            newOwner: bo.s_2
        ): ArrayList<fo.u0_2> {
            // zip pairs the lists by position and stops at the shorter one, so extra entries on
            // either side are dropped.
            val pairs = newParameters.zip(oldValueParameters)
            val result = ArrayList<fo.u0_2>(pairs.size)
            for ((newParameter, oldParameter) in pairs) {
                // The index, annotations, name, source and the h and i flags come from the old
                // parameter. The type and the b flag come from the new one.
                val index = oldParameter.f
                val annotations = oldParameter.getAnnotations()
                val name = oldParameter.getName()
                val type = newParameter.a
                // A vararg element type is computed only when the old parameter had one, derived
                // from the new type through the new owner's hp.d_2.j(...).b().f(...).
                val varargElementType = if (oldParameter.j != null) hp.d_2.j(newOwner).b().f(newParameter.a) else null
                val source = oldParameter.c()
                val declaresDefaultValue = oldParameter.h
                val isCrossinline = oldParameter.i
                val hasDefault = newParameter.b
                result.add(
                    fo.u0_2(
                        newOwner, null, index, annotations, name, type, hasDefault,
                        declaresDefaultValue, isCrossinline, varargElementType, source
                    )
                )
            }
            return result
        }
    }
}
