/*
 * MultiRoleHolder keeps an int kind and two untyped slots, primary and secondary, and what the
 * slots hold is fixed by whichever constructor built the object. Each method casts the slots to
 * the types it needs, so a method only works on a holder built for its role. Calling it on another
 * role throws a cast or null error. The roles cover word navigation over a CharSequence with a
 * break iterator, editor tab switching, a Fragment-argument property delegate, and parsing a
 * layout-description XML resource into two SparseArrays. They also cover deserializing annotation
 * arguments, recording JVM method signatures, formatting command-line help, a cached read-only map
 * snapshot, work-state publishing, failing a pending set, a counting state flow and card padding.
 * kind is read only by the kind-only constructor, a() and toString(); every other method relies on
 * the slot types alone.
 */
package app.remove.support

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import args.ArgumentFactory
import editor.AnalyzeImageJob
import app.editor.AssistantUiState
import app.editor.EditorTab
import app.editor.EditorUiState
import editor.LoadFiltersJob
import editor.TextTabJob
import app.flow.StateFlowAdapter
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.text.BreakIterator
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import model.LabeledList
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import tabbar.TabSelectionListener
import textnav.TextNavigator
import wordbreak.BreakIteratorWrapper

/**
 * The class implements several listener and delegate interfaces at once, but each override uses
 * the same two slots. So only the overrides matching the construction role can run; the others
 * fail on their first cast.
 */
class MultiRoleHolder(val kind: Int, var primary: Any?, var secondary: Any?) :
    androidx.work.Operation, ReadWriteProperty<Fragment, Any?>, TextNavigator, r9.k3_2, s2.f_2, TabSelectionListener {

    /**
     * The kind-only constructor fills slots for the kinds listed below. For example, kind 28
     * starts an empty name and an empty list, which build() later wraps.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            28 -> {
                primary = ""
                secondary = ArrayList<Any>()
            }

            // Kinds 13 and 19 both leave secondary null, which unmodifiableMap reads as "no
            // snapshot taken yet". Both place an empty HashMap in primary.
            13 -> primary = HashMap<Any, Any>()
            19 -> {
                primary = HashMap<Any, Any>()
                secondary = null
            }

            // The HashSet for kind 27 is the pending collection that failAll drains.
            27 -> primary = HashSet<Any>()
            10 -> {
                primary = androidx.lifecycle.MutableLiveData<Any?>()
                secondary = x8.j<Any?>()
                // This call must come after both slots are assigned, because dispatchWorkState
                // casts both of them. IN_PROGRESS is posted to the LiveData, but it is neither
                // SUCCESS nor FAILURE, so the future stays incomplete.
                dispatchWorkState(androidx.work.Operation.IN_PROGRESS)
            }

            9 -> {
                // The counter starts at Int.MIN_VALUE, so the first incrementAndEmit publishes
                // MIN_VALUE + 1. A new counter makes every emission unequal to the previous one.
                // Because of that, the state flow's equality check does not drop a repeated value.
                val stateFlow = kotlinx.coroutines.flow.MutableStateFlow<Pair<Int, Any?>>(Pair(Int.MIN_VALUE, null))
                primary = stateFlow
                secondary = StateFlowAdapter(stateFlow, 2)
            }

            else -> {
                // Any kind not listed above gets a 512-byte in-memory buffer in primary. Secondary
                // holds a DataOutputStream that writes into that same buffer, so bytes written
                // through secondary can be read back from primary.
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
        }
    }

    /**
     * Both slots stay null whatever kind is given, and z is not read.
     */
    constructor(kind: Int, z: Boolean) : this(kind, null, null)

    // Same as the primary constructor with the two values swapped.
    constructor(kind: Int, second: Any?, first: Any?, z: Boolean) : this(kind, first, second)

    /**
     * Kind 12: primary collects State entries and secondary collects ConstraintSet entries, both
     * read in one forward pass over the XML resource. Only the tags State, Variant and
     * ConstraintSet trigger work.
     */
    constructor(context: Context, resourceId: Int) : this(12, SparseArray<Any>(), SparseArray<Any>()) {
        val parser = context.resources.getXml(resourceId)
        var current: e6.a_2? = null
        try {
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    // The name read at the start of the document is discarded.
                    XmlPullParser.START_DOCUMENT -> parser.name
                    XmlPullParser.START_TAG -> {
                        val tagName = parser.name
                        // Unrecognised tag names keep -1 and do nothing. layoutDescription (0) and
                        // StateSet (1) are recognised but are also not handled in the next when.
                        var tag = -1
                        when (tagName) {
                            "layoutDescription" -> tag = 0
                            "StateSet" -> tag = 1
                            "State" -> tag = 2
                            "Variant" -> tag = 3
                            "ConstraintSet" -> tag = 4
                        }
                        when (tag) {
                            2 -> {
                                // The State just read becomes current, so the Variant tags that
                                // follow attach to it. It is also stored in primary under its b
                                // value.
                                current = e6.a_2(context, parser)
                                (this.primary as SparseArray<Any?>).put(current.b, current)
                            }

                            3 -> {
                                val variant = o3.f_2(context, parser)
                                // A Variant that appears before any State is parsed and then
                                // dropped.
                                if (current != null) {
                                    (current.d as ArrayList<Any?>).add(variant)
                                }
                            }

                            // The parser is positioned on the ConstraintSet start tag. When that
                            // tag has an id, parseConstraintSet advances the same parser up to the
                            // matching end tag, so the next() below resumes after the set. Without
                            // an id nothing is consumed, and the nested Constraint tags then fall
                            // into the unknown-tag case here.
                            4 -> parseConstraintSet(context, parser)
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            // A parse error ends the walk. Entries added to either SparseArray before the error
            // are kept.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Kind 17 pairs the crypto info with a pattern of zero encrypted and zero skipped blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(17, cryptoInfo, MediaCodec.CryptoInfo.Pattern(0, 0))
    /**
     * The view group is not stored. labels goes to primary and container goes to secondary, while
     * the boolean overload below stores them the other way round.
     */
    constructor(icons: ViewGroup?, labels: View?, container: View?, kind: Int) : this(kind, labels, container)

    /** The two views of a view-holding kind (0: CollectionItemView's pro badge, then its image). */
    val firstView: Any? get() = primary
    val secondView: Any? get() = secondary
    constructor(icons: ViewGroup?, labels: View?, container: View?, kind: Int, z: Boolean) : this(kind, container, labels)
    /**
     * Kind 23 stores the card in secondary, where setContentPadding expects it.
     */
    constructor(card: CardView) : this(23, null, card)
    /**
     * Kind 11 supplies the module and the helper that readAnnotation, isValueCompatible and
     * readAnnotationArgument cast primary and secondary to.
     */
    constructor(module: bo.w_2, notFoundClasses: androidx.core.app.a1_2) : this(11, module, notFoundClasses)

    /**
     * Kind 29 keeps the builder's url in primary and a wrapper of its headers in secondary; url,
     * request and toString read them back.
     */
    constructor(builder: RequestBuilder) : this(
        29,
        builder.url as tl.a_2?,
        e6.e0_2(builder.headers as com.android.billingclient.api.i_2)
    )

    constructor(status: ol.k1_2, value: Any?) : this(14, status, value) {
        // The check runs only after the slots are assigned. A null status therefore still ends in
        // a NullPointerException whose message is "status".
        com.google.common.base.Preconditions.checkNotNull(status, "status")
    }

    /**
     * Kind 26: addMethodSignature prefixes every key with className and writes the entries into
     * the context's map.
     */
    constructor(context: so.s_2, className: String) : this(26, className, context)

    fun build(): LabeledList {
        // This needs the kind-28 layout. The list is wrapped, not copied, so items added to
        // secondary later still show through the result.
        return LabeledList(primary as String?, Collections.unmodifiableList(secondary as List<Any?>))
    }

    /**
     * The method asks the word iterator for the next boundary and skips boundaries that fall on
     * whitespace. For "ab  cd" from 0, following gives 2 (a space), then 4 ('c'), so it returns 4.
     * A boundary equal to the text length, or no boundary at all, gives -1.
     */
    override fun nextWordStart(offset: Int): Int {
        var position = offset
        while (true) {
            val wordIterator = secondary as BreakIteratorWrapper
            wordIterator.checkOffset(position)
            position = (wordIterator.breakIterator as BreakIterator).following(position)
            if (position == -1) {
                return -1
            }
            val text = primary as CharSequence
            if (position == text.length) {
                break
            }
            if (!Character.isWhitespace(text[position])) {
                return position
            }
        }
        return -1
    }

    /**
     * Kind 21 builds an r9.z0_2 holding advertiser_id and limit_ad_tracking, read from the device
     * context in secondary, and passes it to primary. Any other kind stores the result in slot 0
     * of the array and then releases the latch. Storing first means a thread returning from await
     * sees the value.
     */
    override fun a(result: Any?) {
        if (kind == 21) {
            val json = r9.z0_2()
            val deviceContext = secondary as r9.p1_2
            sn.g0_2.m(json, "advertiser_id", deviceContext.b.l().c)
            sn.g0_2.v(json, "limit_ad_tracking", deviceContext.b.l().d)
            (primary as r9.d1_2).a(json).b()
        } else {
            val info = result as r9.j2
            (primary as Array<r9.j2?>)[0] = info
            (secondary as CountDownLatch).countDown()
        }
    }

    /**
     * The method steps back one boundary at a time until the character at the boundary is not
     * whitespace. For "ab  cd" from 4, preceding gives 2 (a space), then 0 ('a'), so it returns 0.
     * Running out of boundaries gives -1.
     */
    override fun previousWordStart(offset: Int): Int {
        var position = offset
        do {
            val wordIterator = secondary as BreakIteratorWrapper
            wordIterator.checkOffset(position)
            position = (wordIterator.breakIterator as BreakIterator).preceding(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position]))
        return position
    }

    /**
     * The test is on the character just before the boundary, so the result is the end of a word.
     * For "ab  cd" from 2, following gives 4 (the character before is a space), then 6 (the
     * character before is 'd'), so it returns 6.
     */
    override fun nextWordEnd(offset: Int): Int {
        var position = offset
        do {
            val wordIterator = secondary as BreakIteratorWrapper
            wordIterator.checkOffset(position)
            position = (wordIterator.breakIterator as BreakIterator).following(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    override fun selectTab(position: Int) {
        // primary is the tab list indexed by adapter position, and secondary is the activity.
        val tab = (primary as List<*>)[position] as EditorTab
        val activity = secondary as MainEditorActivity
        activity.binding.menuView.setSelectedTab(tab)
        activity.updateLayoutVisibility(false)
        // The logged name follows the enum's declaration order, so reordering EditorTab changes
        // which name each tab reports.
        val tabName = when (tab.ordinal) {
            0 -> "assistant"
            1 -> "tools"
            2 -> "portrait"
            3 -> "filters"
            4 -> "template"
            5 -> "adjust"
            6 -> "stickers"
            7 -> "text"
            else -> throw NoWhenBranchMatchedException()
        }
        val bundle = com.bumptech.glide.c_2.e(Pair("tab_name", tabName))
        // Every selection reports PREVIEW_CLICK_QUICK_ACCESS_TAB with tab_name before any
        // tab-specific work runs.
        vf.a_2.a().a.zzy("PREVIEW_CLICK_QUICK_ACCESS_TAB", bundle)
        if (tab == EditorTab.FILTERS) {
            val viewModel = activity.viewModel
            // LoadFiltersJob starts only while filtersLoaded is false. The selected service is set
            // to filters on every visit.
            if (!viewModel.filtersLoaded) {
                fq.i0_2.x(androidx.lifecycle.g1_2.i(viewModel), null, null, LoadFiltersJob(viewModel, null), 3)
            }
            activity.viewModel.setSelectedService("filters")
        }
        if (tab == EditorTab.TEMPLATES) {
            activity.viewModel.prepareTemplates()
            activity.viewModel.setSelectedService("remove_background")
        }
        // Stickers and Text turn canvas editing off. Every other tab turns it on and clears the
        // graphic view's selection.
        if (tab != EditorTab.STICKERS && tab != EditorTab.TEXT) {
            activity.binding.canvasView.setEditingEnabled(true)
            (activity.binding.canvasView.binding.graphicView as EditorGraphicView).clearSelection()
        } else {
            activity.binding.canvasView.setEditingEnabled(false)
        }
        if (tab == EditorTab.TEXT && activity.isFirstTextOpen) {
            // The flag is cleared before TextTabJob is started, so only the first Text selection
            // starts the job.
            activity.isFirstTextOpen = false
            fq.i0_2.x(androidx.lifecycle.g1_2.g(activity), null, null, TextTabJob(activity, null), 3)
        }
        if (tab == EditorTab.ASSISTANT) {
            activity.viewModel.setSelectedService("assistant")
            val viewModel = activity.viewModel
            vf.a_2.a().a.zzy("ASSIST_LAUNCH", Bundle())
            val assistantState = viewModel.assistantState
            // Skip a new analysis when results for the current image already exist.
            if ((assistantState.value as AssistantUiState).originalUri != null) {
                val suggestions = (assistantState.value as AssistantUiState).toolGroups as Collection<*>?
                if (suggestions != null && !suggestions.isEmpty()) {
                    // Returning here skips ASSIST_START_ANALYZE and AnalyzeImageJob, but
                    // ASSIST_LAUNCH has already been reported.
                    return
                }
            }
            vf.a_2.a().a.zzy("ASSIST_START_ANALYZE", Bundle())
            fq.i0_2.x(androidx.lifecycle.g1_2.i(viewModel), null, null, AnalyzeImageJob(viewModel, null), 3)
        }
    }

    override fun previousWordEnd(offset: Int): Int {
        var position = offset
        do {
            val wordIterator = secondary as BreakIteratorWrapper
            wordIterator.checkOffset(position)
            position = (wordIterator.breakIterator as BreakIterator).preceding(position)
            // Boundary 0 has no character before it to test, so it ends the search. For "ab  cd"
            // from 6, preceding gives 4 (a space before it), then 2 ('b' before it), so it returns
            // 2.
            if (position == -1 || position == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any? {
        // The bundle key is primary when it is set, otherwise the property name. secondary is the
        // default returned when there are no arguments or the stored value is null.
        val key = (primary as String?) ?: property.name
        return thisRef.arguments?.get(key) ?: secondary
    }

    fun clear() {
        // After this call, any method that casts a slot to a non-null type throws.
        primary = null
        secondary = null
    }

    override fun confirmTabSwitch(position: Int): Boolean {
        val tab = (primary as List<*>)[position] as EditorTab
        val activity = secondary as MainEditorActivity
        // The method returns true when the switch is blocked. That happens for any tab other than
        // Filters while processState is not Idle, and the busy message is shown only in that case.
        val isLocked = tab != EditorTab.FILTERS && activity.viewModel.processState.value != status.Idle
        if (isLocked) {
            MainEditorActivity.showBusyMessage(activity)
        }
        return isLocked
    }

    fun readAnnotation(proto: vo.g_2, nameResolver: xo.f_2): co.c_2 {
        // The class id from proto.c is looked up through the module (primary) and the helper
        // (secondary). Arguments are read only when the proto has some and the class passes the
        // two checks below; otherwise the result has an empty map.
        val classId = kotlin.jvm.internal.m_2.y(nameResolver, proto.c)
        val annotationClass = ec.f_2.C(primary as bo.w_2, classId, secondary as androidx.core.app.a1_2)
        var arguments: Map<ap.f_2, fp.g_2> = emptyMap()
        if (proto.d.size != 0 && !rp.v_2.g(annotationClass) && dp.d_2.n(annotationClass, 5)) {
            val constructor = annotationClass.n().firstOrNull() as bo.d_2?
            if (constructor != null) {
                val parameters = (constructor as fo.w_2).z().associateBy { (it as fo.o_2).getName() }
                // mapNotNull drops arguments whose name matches no constructor parameter. A value
                // whose type does not fit its parameter is kept, but replaced by an error value
                // naming both types.
                val pairs = proto.d.mapNotNull { item ->
                    val argument = item as vo.e_2
                    val parameter = parameters[kotlin.jvm.internal.m_2.z(nameResolver, argument.c)] as fo.u0_2?
                    parameter?.let {
                        val name = kotlin.jvm.internal.m_2.z(nameResolver, argument.c)
                        val type = (parameter as fo.v0_2).getType()
                        val value = argument.d
                        val deserialized = readAnnotationArgument(type, value, nameResolver)
                        var constantValue: fp.g_2? =
                            if (isValueCompatible(deserialized, type, value)) deserialized else null
                        if (constantValue == null) {
                            constantValue =
                                fp.j("Unexpected argument value: actual type ${value.c} != expected type $type")
                        }
                        Pair(name, constantValue)
                    }
                }
                arguments = pairs.toMap()
            }
        }
        return co.c_2(annotationClass.f(), arguments, bo.k0_2.L0)
    }

    fun isValueCompatible(constantValue: fp.g_2, expectedType: rp.b0_2, value: vo.d_2): Boolean {
        // Three cases are handled: class literals (10), arrays (13), and everything else, which is
        // compared by the constant's type in the module.
        val valueType = value.c
        // 10 is a class literal and 13 an array in the value type mapping
        val typeIndex = if (valueType == null) -1 else np.b_2.`$SwitchMap$vo$c_2`[valueType.ordinal]
        if (typeIndex != 10) {
            val module = primary as bo.w_2
            if (typeIndex != 13) {
                return constantValue.a(module) == expectedType
            }
            // The deserialized array must have as many elements as the proto array. For example,
            // three proto elements against two deserialized ones throws instead of returning
            // false.
            if (constantValue !is fp.b_2 || (constantValue.a as List<*>).size != value.k.size) {
                throw IllegalStateException(
                    "Deserialized ArrayValue should have the same number of elements as the original array value: $constantValue"
                )
            }
            // Each element is checked recursively against the element type of expectedType. The
            // first mismatch returns false.
            val elementType = module.b().f(expectedType)
            val elements = constantValue.a as List<*>
            for (index in elements.indices) {
                if (!isValueCompatible(elements[index] as fp.g_2, elementType, value.k[index] as vo.d_2)) {
                    return false
                }
            }
        } else {
            // For a class literal, false is returned only when the expected type's descriptor is a
            // class that fails yn.h_2.b with yn.l_2.P. Any other descriptor passes.
            val classDescriptor = expectedType.l0().c() as? bo.e_2
            if (classDescriptor != null && !yn.h_2.b(classDescriptor, yn.l_2.P)) {
                return false
            }
        }
        return true
    }

    fun addMethodSignature(signature: String, block: (so.r_2) -> Unit) {
        val signatures = (secondary as so.s_2).a
        val builder = so.r_2(this, signature)
        // The block runs first, so whatever it records on the builder decides the name, the
        // parameters and the return type read below.
        block.invoke(builder)
        val parameters = builder.b
        val parameterTypes = parameters.map { (it as Pair<*, *>).first as String }
        val returnType = builder.c.first as String
        val name = builder.a
        // The key is className, a dot, the name, then the parameter descriptors in parentheses and
        // the return part. A one-character return type is appended unchanged; a longer one goes
        // through gg.s_2.f with 'L' and ';'.
        val jvmDescriptor = StringBuilder().append(name).append('(')
            .append(parameterTypes.joinToString("", transform = to.o_2.d))
            .append(')').append(if (returnType.length > 1) gg.s_2.f(';', "L", returnType) else returnType).toString()
        val className = primary as String
        val key = className + "." + jvmDescriptor
        val returnInfo = builder.c.second as so.u_2
        val parameterInfos = parameters.map { (it as Pair<*, *>).second as so.u_2 }
        signatures.put(key, so.l_2(returnInfo, parameterInfos))
    }

    @get:Synchronized
    val unmodifiableMap: Map<*, *>?
        get() {
            // On the first call, the getter copies primary into a new HashMap and caches a
            // read-only wrapper of it in secondary. Later calls return that same snapshot even if
            // primary changes. The synchronized getter keeps two threads from building separate
            // snapshots.
            if (secondary == null) {
                secondary = Collections.unmodifiableMap(
                    HashMap(
                        primary as HashMap<Any?, Any?>
                    ),
                )
            }
            return secondary as Map<*, *>?
        }

    val request: e6.e0_2?
        get() = secondary as e6.e0_2?

    val url: tl.a_2?
        get() = primary as tl.a_2?

    fun dispatchWorkState(state: androidx.work.Operation.State) {
        (primary as androidx.lifecycle.MutableLiveData<Any?>).postValue(state)
        // The LiveData receives every state. The future is completed only by SUCCESS (with the
        // state) or FAILURE (with its throwable), and other states leave it pending.
        val future = secondary as x8.j<Any?>
        if (state is androidx.work.Operation.State.SUCCESS) {
            future.j(state)
        } else if (state is androidx.work.Operation.State.FAILURE) {
            future.k(state.throwable)
        }
    }

    fun failAll(error: Exception?, isPermanent: Boolean) {
        // The pending set is copied and then emptied before any session is notified. A session
        // that adds to the set during its callback therefore neither disturbs the iteration nor
        // gets failed twice. Each session receives 1 when the failure is permanent and 3
        // otherwise.
        secondary = null
        val pending = primary as HashSet<Any?>
        val snapshot = com.google.common.collect.ImmutableList.copyOf(pending as Collection<Any>)
        pending.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as t5.c_2
            session.i(error, if (isPermanent) 1 else 3)
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) {
        // A missing arguments bundle is created and attached first. A null value removes the key,
        // so getValue falls back to its default.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = (primary as String?) ?: property.name
        if (value != null) {
            ArgumentFactory.put(arguments, key, value)
        } else {
            arguments.remove(key)
        }
    }

    /**
     * The method reads the set's id from the current tag's attributes. Only the first id attribute
     * is handled, and a tag with no id leaves the parser where it is and stores nothing.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        var attrId: String? = null
        val constraintSet = o3.m_2()
        val attributeCount = parser.attributeCount
        for (index in 0 until attributeCount) {
            val attr = parser.getAttributeName(index)
            val `val` = parser.getAttributeValue(index)
            if (attr != null && `val` != null && "id" == attr) {
                var id = -1
                // A value containing '/' is looked up as an id resource by the text after the
                // slash.
                if (`val`.contains("/")) {
                    attrId = `val`.substring(`val`.indexOf('/') + 1)
                    id = context.resources.getIdentifier(attrId, "id", context.packageName)
                }
                // Without a slash, the digits after the first character are parsed, so "@42" gives
                // 42. A non-numeric rest throws NumberFormatException, which the catch blocks
                // below do not cover.
                if (id == -1 && `val`.length > 1) {
                    id = Integer.parseInt(`val`.substring(1))
                }
                try {
                    var eventType = parser.eventType
                    var constraint: o3.h_2? = null
                    // This loop shares the caller's parser and starts at the ConstraintSet start
                    // tag. Constraint, Barrier, ConstraintOverride and Guideline each open a new
                    // constraint; Barrier sets d.h0 to 1 and Guideline sets d.a to true.
                    parseLoop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_DOCUMENT -> parser.name
                            XmlPullParser.START_TAG -> when (parser.name) {
                                "Constraint" -> {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint = o3.m_2.d(context, attributesSet, false)
                                }

                                "Barrier" -> {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint = o3.m_2.d(context, attributesSet, false)
                                    constraint.d.h0 = 1
                                }

                                "ConstraintOverride" -> {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint = o3.m_2.d(context, attributesSet, true)
                                }

                                "Guideline" -> {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint = o3.m_2.d(context, attributesSet, false)
                                    constraint.d.a = true
                                }

                                "PropertySet" -> if (constraint != null) {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint.b.a(context, attributesSet)
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                }

                                "Transform" -> if (constraint != null) {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint.e.a(context, attributesSet)
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                }

                                "Motion" -> if (constraint != null) {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint.c.a(context, attributesSet)
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                }

                                "Layout" -> if (constraint != null) {
                                    val attributesSet = Xml.asAttributeSet(parser)
                                    constraint.d.a(context, attributesSet)
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                }

                                "CustomAttribute", "CustomMethod" -> if (constraint != null) {
                                    o3.a_2.a(context, parser, constraint.f)
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                }
                            }

                            // End tags are matched in lowercase. Closing a constraint stores it in
                            // the set under its a value and clears it. A closing tag with no open
                            // constraint fails on the !! check.
                            XmlPullParser.END_TAG -> when (parser.name.lowercase(Locale.ROOT)) {
                                "constraint", "constraintoverride", "guideline" -> {
                                    constraintSet.c.put(constraint!!.a, constraint)
                                    constraint = null
                                }

                                "constraintset" -> break@parseLoop
                            }
                        }
                        eventType = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                (secondary as SparseArray<Any?>).put(id, constraintSet)
                // The set is stored under id even when a parse error cut it short.
                return
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 29 gets a custom text, built from the url in primary.
            29 -> "Request{url=" + (this.primary as tl.a_2?) + "}"
            else -> super.toString()
        }
    }

    /**
     * The method works in two passes over the options, sorted with the comparator in secondary.
     * The first pass builds each left column and records the widest one. The second pads every
     * left column to that width, adds three spaces and the description, and wraps the line at
     * WRAP_COLUMNS, using primary as the line separator.
     */
    fun printHelp(writer: PrintWriter, model: org.apache.commons.cli.Options) {
        val usage = StringBuffer()
        val leftPadding = indent(1)
        val descPadding = indent(3)
        var maxLength = 0
        val leftSide: MutableList<StringBuffer> = ArrayList()
        val opts: MutableList<Any?> = ArrayList(model.options)
        Collections.sort(opts, secondary as Comparator<Any?>)
        run {
            val iterator: MutableListIterator<*> = opts.listIterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as org.apache.commons.cli.Option
                val left = StringBuffer(8)
                val sh = entry.opt
                val lo = entry.longOpt
                // A long-only option gets three extra spaces so its "--" lines up with
                // "-x,--name". " -x,--name" and "    --name" both put "--" at column 4.
                if (sh == null) {
                    left.append(leftPadding)
                        .append("   --").append(lo)
                } else {
                    left.append(leftPadding)
                        .append("-").append(entry.opt)
                    if (entry.longOpt != null) {
                        left.append(',').append("--").append(lo)
                    }
                }
                val size = entry.args
                // Options taking arguments, or UNLIMITED_VALUES (-2), get a single " <arg>"
                // placeholder.
                if (size > 0 || size == -2) {
                    left.append(" <").append("arg").append(">")
                }
                leftSide.add(left)
                if (left.length > maxLength) {
                    maxLength = left.length
                }
            }
        }
        val iterator: MutableListIterator<*> = opts.listIterator()
        var li = 0
        while (iterator.hasNext()) {
            val entry = iterator.next() as org.apache.commons.cli.Option
            val line = StringBuffer(leftSide[li++].toString())
            if (line.length < maxLength) {
                line.append(indent(maxLength - line.length))
            }
            line.append(descPadding)
            // offset is the column where descriptions start, for example 13 + 3 = 16 for a widest
            // left column of 13.
            val offset = maxLength + 3
            if (entry.description != null) {
                line.append(entry.description)
            }
            var l = line.toString()
            var wrapIndex = findWrapIndex(l)
            val newline = primary as String?
            if (wrapIndex != -1) {
                usage.append(trimTrailingWhitespace(l.substring(0, wrapIndex)))
                    .append(newline)
                // Continuation lines are indented to the description column. If that column is
                // already at or past 74, they are indented by one space instead.
                val indentSize = if (offset < WRAP_COLUMNS) offset else 1
                val indent2 = indent(indentSize)
                do {
                    val indentLine = StringBuffer()
                        .append(indent2)
                        .append(l.substring(wrapIndex).trim { it <= ' ' }).toString()
                    if (findWrapIndex(indentLine).also { wrapIndex = it } == -1) {
                        usage.append(indentLine)
                        break
                    } else {
                        // When the only break found falls inside the indent, the line is cut hard
                        // at column 74. Otherwise the next pass would produce the same line again.
                        if ((indentLine.length > WRAP_COLUMNS) && (wrapIndex == indentSize - 1)) {
                            wrapIndex = WRAP_COLUMNS
                        }
                        usage.append(trimTrailingWhitespace(indentLine.substring(0, wrapIndex)))
                            .append(newline)
                        l = indentLine
                    }
                } while (true)
            } else {
                usage.append(trimTrailingWhitespace(l))
            }
            // A separator goes between options but not after the last one, because println ends
            // the output.
            if (iterator.hasNext()) {
                usage.append(newline)
            }
        }
        writer.println(usage.toString())
    }

    fun readAnnotationArgument(expectedType: rp.b0_2, value: vo.d_2, nameResolver: xo.f_2): fp.g_2 {
        val isUnsigned = xo.e_2.M.c(value.m)
        val valueType = value.c
        val constantValue: fp.g_2 =
            when (if (valueType == null) -1 else np.b_2.`$SwitchMap$vo$c_2`[valueType.ordinal]) {
                1 -> {
                    val byteValue = value.d.toInt().toByte()
                    if (isUnsigned) fp.w_2(byteValue) else fp.d_2(byteValue)
                }

                2 -> fp.e_2(value.d.toInt().toChar())
                3 -> {
                    val shortValue = value.d.toInt().toShort()
                    if (isUnsigned) fp.w_2(shortValue) else fp.u_2(shortValue)
                }

                4 -> {
                    val intValue = value.d.toInt()
                    if (isUnsigned) fp.w_2(intValue) else fp.k_2(intValue)
                }

                5 -> if (isUnsigned) fp.w_2(value.d) else fp.s_2(value.d)
                6 -> fp.c_2(value.e)
                7 -> fp.c_2(value.f)
                8 -> fp.c_2(value.d != 0L)
                9 -> fp.v_2(nameResolver.getString(value.g))
                10 -> fp.r_2(kotlin.jvm.internal.m_2.y(nameResolver, value.h), value.l)
                11 -> fp.i_2(
                    kotlin.jvm.internal.m_2.y(nameResolver, value.h),
                    kotlin.jvm.internal.m_2.z(nameResolver, value.i)
                )

                12 -> fp.a_2(readAnnotation(value.j, nameResolver) as Any)
                13 -> np.j(
                    value.k.map { element ->
                        readAnnotationArgument(
                            (primary as bo.w_2).b().e(),
                            element as vo.d_2,
                            nameResolver
                        )
                    },
                    expectedType,
                )

                else -> throw IllegalStateException(
                    "Unsupported annotation argument type: " + value.c + " (expected " + expectedType + ")"
                )
            }
        return constantValue
    }

    fun incrementAndEmit(value: Any?) {
        val stateFlow = primary as kotlinx.coroutines.flow.MutableStateFlow<Any?>
        // The counter is incremented even when value equals the current one, so every call
        // produces a distinct state.
        val next = Pair(((stateFlow.value as Pair<*, *>).first as Number).toInt() + 1, value)
        stateFlow.value = next
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as CardView
        // The requested padding is stored in card.d. The card is then laid out with each side
        // increased by the matching side of card.c; for example, left 8 with c.left 4 gives 12.
        card.d.set(left, top, right, bottom)
        val contentPadding: Rect = card.c
        CardView.a(
            card, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    companion object {
        /**
         * Column width used by findWrapIndex and by printHelp's continuation indent.
         */
        private const val WRAP_COLUMNS = 74

        @JvmStatic
        fun logAdvertiserInfoError(error: Throwable?) {
            // The throwable's stack trace string is appended to a fixed message. A null error is
            // passed to getStackTraceString as it is.
            r9.b_2.k(
                "Device.query_advertiser_info failed with error: " +
                        Log.getStackTraceString(
                            error
                        ), 0, 1, true
            )
        }

        @JvmStatic
        fun indent(count: Int): String {
            // A negative count makes the StringBuffer constructor throw. printHelp only calls this
            // with positive counts.
            val buf = StringBuffer(count)
            for (i in 0 until count) {
                buf.append(' ')
            }
            return buf.toString()
        }

        @JvmStatic
        fun findWrapIndex(s: String): Int {
            var idx = WRAP_COLUMNS
            // A newline or tab within the wrap width ends the line right after it
            if (s.indexOf('\n', 0).also { idx = it } != -1
                && idx <= WRAP_COLUMNS
            ) {
                // The cut falls after the newline, so the first part still ends with it until
                // trimTrailingWhitespace removes it. For example, "ab\ncd" gives 3.
                return idx + 1
            }
            if (s.indexOf('\t', 0).also { idx = it } != -1
                && idx <= WRAP_COLUMNS
            ) {
                return idx + 1
            }
            if (WRAP_COLUMNS >= s.length) {
                return -1
            }
            idx = WRAP_COLUMNS
            // The method scans back from column 74 for a space, newline or carriage return. A hit
            // at index 0 is ignored, because cutting there would leave an empty first part.
            while (idx >= 0 && s[idx] != ' ' && s[idx] != '\n' && s[idx] != '\r') {
                --idx
            }
            if (idx > 0) {
                //If we found appropriate whitespace, return it
                return idx
            }
            idx = WRAP_COLUMNS
            // With no usable break before column 74, the method takes the first one after it. If
            // there is none, it gives -1 and the whole rest stays on one line.
            while (idx < s.length && s[idx] != ' ' && s[idx] != '\n' && s[idx] != '\r') {
                ++idx
            }
            //If we found any whitespace at all, and there is still more string, return it
            return if (idx == s.length) -1 else idx
        }

        @JvmStatic
        fun trimTrailingWhitespace(s: String?): String? {
            // Null and empty input are returned unchanged. For example, "ab \n" becomes "ab", and
            // all-whitespace input becomes "".
            if (s == null || s.length == 0) {
                return s
            }
            var last = s.length
            while (last > 0 && Character.isWhitespace(s[last - 1])) {
                --last
            }
            return s.substring(0, last)
        }
    }
}
