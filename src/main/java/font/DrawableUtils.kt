package font

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.gms.ads.AdError
/* Cut to build early: kznMNjU (in the tree) is used by createFunctionType only, which stays cut, see below.
import com.mbridge.msdk.newinterstitial.out.WQ.kznMNjU
*/
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
/* Cut to build early: p1.t0_2 (Shadow) is used by drawChildren only, see below.
import p1.t0_2
*/
import java.io.IOException
import i1.j
import w0.*
import x.x0_2
import x.y0_2

object DrawableUtils {

    @JvmStatic
    fun drawIcon(
        painter: u1.b_2,
        contentDescription: String?,
        modifier: i1.o_2?,
        alignment: i1.g_2?,
        contentScale: f2.i_2?,
        alpha: Float,
        colorFilter: p1.n_2?,
        composer: w0.o_2,
        changed: Int,
        defaults: Int,
    ) {
        var currentAlpha = alpha
        composer.T(1142754848)
        // Each parameter owns a three-bit group of changed: painter 0x6, description 0x30,
        // modifier 0x180, alignment 0xc00, scale 0x6000, alpha 0x30000, filter 0x180000. A zero
        // group is filled with 4 or 2 from the composer check.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(painter)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        // Alignment and alpha are never checked, so their groups are always set to 0x400 and
        // 0x10000 with both bits.
        var dirtyScale = dirty or 0xc00
        val contentScaleDefault = defaults and 0x10
        var currentContentScale = contentScale
        if (contentScaleDefault != 0) {
            // 0x6c00 is 0xc00 | 0x6000, so the alignment bits are kept while the defaulted scale
            // is marked.
            dirtyScale = dirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            dirtyScale = dirtyScale or (if (composer.f(contentScale)) 16384 else 8192)
        }
        var dirtyFilter = 0x30000 or dirtyScale
        val colorFilterDefault = defaults and 0x40
        var currentColorFilter = colorFilter
        if (colorFilterDefault != 0) {
            // 0x1b0000 is 0x30000 | 0x180000, so the alpha bits are kept while the defaulted
            // filter is marked.
            dirtyFilter = 0x1b0000 or dirtyScale
        } else if ((0x180000 and changed) == 0) {
            dirtyFilter = dirtyFilter or (if (composer.f(colorFilter)) 1048576 else 524288)
        }
        // 599186 is 0x92492, so the skip needs bit 0 clear and every group holding 2, together
        // with composer.x() returning true.
        val currentAlignment: i1.g_2?
        if ((0x92493 and dirtyFilter) == 599186 && composer.x()) {
            // nothing changed, skip the body
            composer.L()
            currentAlignment = alignment
        } else {
            var semantics: i1.o_2 = i1.l_2.a
            if (modifierDefault != 0) {
                currentModifier = semantics
            }
            currentAlignment = i1.b_2.e
            if (contentScaleDefault != 0) {
                currentContentScale = f2.j.b
            }
            if (colorFilterDefault != 0) {
                currentColorFilter = null
            }
            if (contentDescription != null) {
                composer.R(1040258775)
                // A group value of 32 means the check above gave 4, so the stored y0_2 is rebuilt.
                // Otherwise it is reused unless the slot holds w0.l_2.a.
                val descriptionChanged = (dirtyFilter and 0x70) == 32
                var properties = composer.G()
                if (descriptionChanged || properties === w0.l_2.a) {
                    properties = y0_2(contentDescription, 0)
                    composer.b0(properties)
                }
                semantics = o2.k_2.a(semantics, false, properties as ln.l_2)
                composer.p(false)
            } else {
                // This branch uses a different group key from the one above, so the two branches
                // never share stored slots.
                composer.R(1040398089)
                composer.p(false)
            }
            // modifier must be non-null unless bit 4 of defaults is set, or the !! throws.
            val drawModifier = androidx.compose.ui.draw.a_2.d(
                com.bumptech.glide.d_2.h(currentModifier!!.j(semantics)),
                painter,
                currentAlignment,
                currentContentScale,
                1.0f,
                currentColorFilter,
                2,
            )
            val measurePolicy = x0_2.a
            val compositeKey = composer.P
            val materialized = com.facebook.appevents.m_2.t(drawModifier, composer)
            val localMap = composer.m()
            val factory = h2.k_2.b
            composer.V()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.e0()
            }
            w0.p_2.U(measurePolicy, h2.k_2.f, composer)
            w0.p_2.U(localMap, h2.k_2.e, composer)
            w0.p_2.U(materialized, h2.k_2.d, composer)
            val setCompositeKey = h2.k_2.g
            // The composite key is written only when composer.O is true or the stored value
            // differs from it.
            if (composer.O || composer.G() != compositeKey) {
                qd.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
            }
            composer.p(true)
            currentAlpha = 1.0f
        }
        // The scope is given the resolved arguments with the caller's original changed and
        // defaults, so a rerun re-derives the same bits.
        val scope = composer.r()
        if (scope != null) {
            scope.d = t0.j(
                painter,
                contentDescription,
                currentModifier,
                currentAlignment,
                currentContentScale,
                currentAlpha,
                currentColorFilter,
                changed,
                defaults,
            )
        }
    }

    @JvmStatic
    fun setHotspot(drawable: Drawable, x: Float, y: Float) {
        w3.a_2.e(drawable, x, y)
    }

    @JvmStatic
    fun setBounds(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        w3.a_2.f(drawable, left, top, right, bottom)
    }

    @JvmStatic
    fun setTint(drawable: Drawable, tint: Int) {
        w3.a_2.g(drawable, tint)
    }

    @JvmStatic
    fun setTintList(drawable: Drawable, tint: ColorStateList?) {
        w3.a_2.h(drawable, tint)
    }

    @JvmStatic
    fun setTintMode(drawable: Drawable, tintMode: PorterDuff.Mode?) {
        w3.a_2.i(drawable, tintMode)
    }

    @JvmStatic
    fun unwrapDrawable(drawable: Drawable): Drawable? {
        // Instances of w3.g_2 give null and must also be w3.h_2, or the cast throws. Every other
        // drawable is returned unchanged.
        return if (drawable is w3.g_2) {
            drawable as w3.h_2
            null
        } else drawable
    }

    @JvmStatic
    fun isAutoMirrored(drawable: Drawable): Boolean {
        return drawable.isAutoMirrored
    }

    @JvmStatic
    fun setMirrored(drawable: Drawable, mirrored: Boolean) {
        drawable.isAutoMirrored = mirrored
    }

    /* Cut to build early: getFontFamilyName waits on kotlin-reflect's internals (KotlinType's annotations, yn.l_2.q, fp.v_2, ap.f_2.f/e).
    @JvmStatic
    fun getFontFamilyName(type: rp.b0_2): ap.f_2? {
        val annotation = type.annotations.a(yn.l_2.q) ?: return null
        // Null results when the annotation is absent, has other than exactly one value, that value
        // is not fp.v_2, or ap.f_2.f rejects it.
        val value = (annotation.a().values.singleOrNull() as? fp.v_2)?.a as String?
        val name = value?.takeIf { ap.f_2.f(it) } ?: return null
        return ap.f_2.e(name)
    }
    */

    @Throws(IOException::class, XmlPullParserException::class)
    @JvmStatic
    fun inflateDrawable(
        drawable: Drawable,
        res: Resources,
        parser: XmlPullParser,
        attrs: AttributeSet,
        theme: Resources.Theme?,
    ) {
        w3.a_2.d(drawable, res, parser, attrs, theme)
    }

    /**
     * Applies the given theme to the drawable.
     */
    @JvmStatic
    fun applyTheme(drawable: Drawable, t: Resources.Theme) {
        w3.a_2.a(drawable, t)
    }

    @JvmStatic
    fun applyDirection(drawable: Drawable) {
        w3.a_2.b(drawable)
    }

    @JvmStatic
    fun getAlpha(drawable: Drawable): Int {
        return drawable.alpha
    }

    @JvmStatic
    fun getColorFilter(drawable: Drawable): ColorFilter? {
        return w3.a_2.c(drawable)
    }

    @JvmStatic
    fun lerpWeight(a: FontWeight, b: FontWeight, t: Float): FontWeight {
        val weight = kotlin.jvm.internal.m_2.H(t, a.weight, b.weight)
        // The result is clamped, so FontWeight's range check cannot throw whatever t is passed.
        return FontWeight(weight.coerceIn(1, 1000))
    }

    @JvmStatic
    fun jumpToCurrentState(drawable: Drawable) {
        drawable.jumpToCurrentState()
    }

    /**
     * Appends [key] in double quotes, percent-encoding line breaks and quotes.
     */
    @JvmStatic
    fun appendEscapedKey(builder: StringBuilder, key: String) {
        builder.append('"')

        // For example, a"b followed by a newline becomes "a%22b%0A". Every other character,
        // including '%', is copied unchanged.
        key.forEach {
            when (it) {
                '\n' -> builder.append("%0A")
                '\r' -> builder.append("%0D")
                '"' -> builder.append("%22")
                else -> builder.append(it)
            }
        }
        builder.append('"')
    }

    /* Cut to build early: isFunctionType .. getExtensionReceiverType wait on kotlin-reflect's internals (KotlinType's annotations and arguments, FunctionTypeKind zn.e_2, class ids hp.d_2 / zg.d_2; rp.b0_2's stand-in holds none of them); drawChildren waits on MultiParagraph's paragraph list, internal to compose-ui-text (q2.n_2 / q2.p_2).
    @JvmStatic
    fun rp.b0_2.isFunctionType(): Boolean {
        // A null from l0().c() gives false, not an exception.
        val functionKind = getFunctionKind(l0().c() ?: return false)
        return functionKind == zn.e_2.Function || functionKind == zn.e_2.SuspendFunction
    }

    @JvmStatic
    fun rp.b0_2.isSuspendFunctionType(): Boolean {
        return l0().c()?.let { getFunctionKind(it) } == zn.e_2.SuspendFunction
    }

    @JvmStatic
    fun drawChildren(
        multiParagraph: q2.n_2,
        canvas: p1.s_2,
        brush: p1.q_2,
        alpha: Float,
        shadow: t0_2?,
        decoration: b3.j?,
        drawStyle: r1.e_2?,
        blendMode: Int,
    ) {
        val paragraphs = multiParagraph.h
        // Paragraphs are handled in list order. After each draw, canvas.e gets that paragraph's
        // a.b() value, so later paragraphs follow every earlier call.
        for (index in 0 until paragraphs.size) {
            val paragraph = paragraphs[index] as q2.p_2
            paragraph.a.g(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
            canvas.e(0.0f, paragraph.a.b())
        }
    }

    @JvmStatic
    fun getFunctionKind(descriptor: bo.g_2): zn.e_2? {
        return (descriptor as? bo.e_2)?.takeIf {
            yn.h_2.H(it)
        }?.let { functionClassDescriptor ->
            hp.d_2.h(functionClassDescriptor).takeIf {
                it.d() && !it.a.isEmpty()
            }?.let { classId ->
                zg.d_2.t(
                    classId.f().b(), classId.g().e(),
                )
            }?.a
        }
    }

    @JvmStatic
    fun rp.b0_2.getValueParameterTypes(): List<*> {
        isFunctionType()
        return a0().run {
            // The last type argument is dropped, and so is the first when the extension annotation
            // is present. With 3 arguments and the annotation this is subList(1, 2), one
            // parameter. An empty list throws.
            subList(
                if (isFunctionType() && annotations.a(yn.l_2.p) != null) 1 else 0,
                size - 1
            )
        }
    }

    @JvmStatic
    fun rp.b0_2.getExtensionReceiverType(): rp.b0_2? {
        isFunctionType()
        // Only the extension annotation is checked, and the receiver is read as the first type
        // argument.
        return if (annotations.a(yn.l_2.p) != null) (a0().first() as rp.p0).b() else null
    }
    */

    /* Cut to build early: getLayoutDirection waits on g8.o_2 and w3.b_2, classes no file holds.
    @JvmStatic
    fun getLayoutDirection(source: g8.o_2): Int {
        return w3.b_2.a(source)
    }
    */

    @JvmStatic
    fun createAdError(code: Int, message: String): AdError {
        // Every error created here carries the same domain string, whatever the code.
        return AdError(code, message, "com.google.ads.mediation.inmobi")
    }

    /* Cut to build early: createFunctionType waits on kotlin-reflect's internals (KotlinBuiltIns' function classes, annotation lists, type factory: yn.h_2.u/j, co.*, rp.d_2) (kznMNjU is in the tree now; those internals are not).
    @JvmStatic
    fun createFunctionType(
        builtIns: yn.h_2,
        annotations: co.h_2,
        receiverType: rp.b0_2?,
        parameterTypes: ArrayList<rp.b0_2>,
        returnType: rp.b0_2,
        suspendFunction: Boolean,
    ): rp.f0_2 {
        // Capacity fits an optional receiver, the parameters and the return type. With a receiver
        // and 2 parameters that is 4.
        val arguments = ArrayList<Any?>(parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
        zm.f0_2.g(arguments, receiverType?.let { TypeArguments.from(it) })
        parameterTypes.forEachIndexed { _, type ->
            arguments.add(TypeArguments.from(type))
        }
        arguments.add(TypeArguments.from(returnType))
        // The arity counts the receiver but not the return type, so a receiver with 2 parameters
        // gives 3.
        var size = parameterTypes.size
        if (receiverType != null) {
            size++
        }
        val classDescriptor: bo.e_2 = if (suspendFunction) {
            builtIns.u(size)
        } else {
            yn.m_2.a
            builtIns.j(kotlin.jvm.internal.n_2.m(size, kznMNjU.dSDzAMecmHij))
        }
        var functionAnnotations = annotations
        if (receiverType != null) {
            val extensionName = yn.l_2.p
            // mark the type as an extension function type unless it already is
            if (!functionAnnotations.c(extensionName)) {
                val merged = functionAnnotations + co.j(builtIns, extensionName, emptyMap())
                // An empty merged list falls back to co.g_2.a instead of wrapping it in co.i_2.
                functionAnnotations = if (merged.isEmpty()) co.g_2.a else co.i_2(merged, 0)
            }
        }
        return rp.d_2.o(functionAnnotations, classDescriptor, arguments)
    }
    */
}
