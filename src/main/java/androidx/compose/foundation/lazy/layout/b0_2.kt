/*
 * Runs one of thirty bodies on each call, chosen by the integer tag d fixed at construction. Each
 * body casts the captured value e and the argument to the types it needs, then either mutates
 * shared state and returns Unit, tests a condition and returns a Boolean, builds an object, or
 * returns a Float. Tags 8, 10 and 11 share a scroll pattern: collect the incoming delta into a
 * pending field on the captured state, apply a whole-number step, then return the amount actually
 * used. Tags 8 and 10 first try a cheap in-place shift of the already measured items and otherwise
 * take a general update path. The instance itself holds no mutable state, so every effect lands on
 * the captured object or the argument.
 */
package androidx.compose.foundation.lazy.layout

import android.support.v4.media.session.c_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import c0.g2_2
import i2.y1_2
import j0.l2_2
import drag.u1_2
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

// Several one-argument lambdas merged into one class: [d] selects the body, [e] is the captured value.
class b0_2(
    @JvmField val e: Any?,
    @JvmField val d: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The second argument is not stored, and the tag is always 12, so invoke runs the page-step
     * body with the holder as captured value.
     */
    constructor(holder: f0.o0_2, extra: u1_2) : this(holder, 12)

    /**
     * Casts are unchecked until reached, so an argument or captured value of the wrong type fails
     * with ClassCastException inside the chosen branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (d) {
            0 -> {
                // The argument is cast only as a type check and then ignored, so the result
                // depends on the captured value alone.
                arg as w0.g0_2
                return a0_2(e as d0_2, 0)
            }
            1 -> {
                arg as w0.g0_2
                return a0_2(e as s0_2, 2)
            }
            2 -> {
                val cause = arg as Throwable?
                val work = e as androidx.work.m_2
                // A null cause means normal completion, and work.a must already be done by then,
                // otherwise require throws IllegalArgumentException.
                if (cause == null) {
                    require(work.a.isDone)
                } else if (cause is CancellationException) {
                    work.a.cancel(true)
                } else {
                    val future: x8.j = work.a
                    // The inner cause is passed when there is one, and the throwable itself only
                    // when its cause is null.
                    future.k(cause.cause ?: cause)
                }
                return Unit
            }
            3 -> {
                // The cause, null or not, is ignored, and the captured value is cancelled with
                // false every time.
                arg as Throwable?
                (e as mf.n_2).cancel(false)
                return Unit
            }
            4 -> {
                val descriptor = arg as bo.b_2
                val result: Boolean
                // Only kind 1 is looked up; any other kind answers false without building a key.
                if (descriptor.getKind() == 1) {
                    val mutable = descriptor.d_4() as bo.e_2
                    val fqName = dp.d_2.g(mutable)
                    result = (ao.d_2.j as Map<*, *>).containsKey(fqName)
                } else {
                    result = false
                }
                return result
            }
            5 -> {
                val cause = arg as Throwable?
                val owner = e as b2.h0_2
                // The callback in c runs with the cause and is then cleared, so a second call
                // finds null and does nothing.
                owner.c?.f(cause)
                owner.c = null
                return Unit
            }
            6 -> {
                arg as f2.u0_2
                val vector = e as y0.d_2
                val size = vector.c
                // Walks the first c slots of the backing array; c, not the array length, bounds
                // the loop.
                if (size > 0) {
                    val items = vector.a
                    var index = 0
                    do {
                        (items[index] as f2.k0_2).b()
                    } while (++index < size)
                }
                return Unit
            }
            7 -> {
                val module = arg as bo.w_2
                return module.b().h((e as yn.h_2).t())
            }
            8 -> {
                // The argument is negated on entry and the result negated on return, so the
                // caller's sign convention is kept at both ends.
                var floatValue = -(arg as Number).toFloat()
                val state = e as d0.c0_2
                // A negative delta when c() is false, or a positive one when b() is false, is
                // dropped, and 0 is returned.
                if (floatValue < 0.0f && !state.c() || floatValue > 0.0f && !state.b()) {
                    floatValue = 0.0f
                } else {
                    // Every exit path leaves h within 0.5 or resets it to 0, so a larger value
                    // here means that rule was broken and the call throws.
                    if (!(abs(state.h) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + state.h)
                    }
                    // Small deltas build up in h across calls, and a step is only tried once the
                    // total exceeds 0.5; for example -0.3 twice gives h = -0.6, which rounds to
                    // -1.
                    state.h += floatValue
                    if (abs(state.h) > 0.5f) {
                        val value = state.f.value as d0.s_2
                        val pending = state.h
                        val rounded = Math.round(pending)
                        val handle: d0.s_2? = state.c
                        val scrolled = value.d(rounded, !state.b)
                        // The step counts as applied only when value.d accepts it and, if the
                        // handle c is set, handle.d accepts it too; with c null, value.d alone
                        // decides.
                        if (if (scrolled && handle != null) handle.d(rounded, true) else scrolled) {
                            state.g(value, state.b, true)
                            u_2.l(state.v)
                            // The first argument is the pending total minus whatever h holds after
                            // g ran.
                            state.i(pending - state.h, value)
                        } else {
                            // General path when the step was not taken: k() runs on the node if
                            // there is one, and i receives the difference together with h().
                            val node: h2.g0_2? = state.k
                            node?.k()
                            state.i(pending - state.h, state.h())
                        }
                    }
                    // A leftover above 0.5 is taken off the returned delta and dropped. For
                    // example floatValue -3 with h left at -1 yields -2, the caller receives 2,
                    // and h restarts at 0.
                    if (!(abs(state.h) <= 0.5f)) {
                        floatValue -= state.h
                        state.h = 0.0f
                    }
                }
                return -floatValue
            }
            9 -> {
                (e as aq.i_2).add(arg)
                return Unit
            }
            10 -> {
                // Same sign handling, direction check and accumulate-then-round rules as tag 8,
                // with the pending amount kept in e.
                var floatValue = -(arg as Number).toFloat()
                val state = e as e0.a0_2
                if (floatValue < 0.0f && !state.c() || floatValue > 0.0f && !state.b()) {
                    floatValue = 0.0f
                } else {
                    if (!(abs(state.e) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + state.e)
                    }
                    state.e += floatValue
                    if (abs(state.e) > 0.5f) {
                        run scroll@{
                            val value = state.c.value as e0.q_2
                            val pending = state.e
                            val delta = pending.roundToInt()
                            // shift the measured items in place when the scroll stays inside them
                            if (!value.e) {
                                val items = value.g as List<*>
                                if (!items.isEmpty()) {
                                    val layoutInfo: e0.s_2? = value.a
                                    if (layoutInfo != null) {
                                        // The shifted value b - delta must stay in 0 until
                                        // layoutInfo.g, or the general path is taken.
                                        val index = value.b - delta
                                        if (index >= 0 && index < layoutInfo.g) {
                                            val first = items.first() as e0.r_2
                                            val last = items.last() as e0.r_2
                                            val orientation: z.u0_2 = value.k
                                            val viewportEndOffset = value.i
                                            val viewportStartOffset = value.h
                                            // The smaller of the two edge margins must strictly
                                            // exceed the size of the step: for delta -3, margins
                                            // 10 and 5 give min 5 > 3, so items shift in place;
                                            // margins 10 and 2 fall through.
                                            if (if (delta < 0) {
                                                    Math.min(
                                                        c_2.P(first, orientation) + first.m - viewportStartOffset,
                                                        c_2.P(last, orientation) + last.m - viewportEndOffset
                                                    ) > -delta
                                                } else {
                                                    Math.min(
                                                        viewportStartOffset - c_2.P(first, orientation),
                                                        viewportEndOffset - c_2.P(last, orientation)
                                                    ) > delta
                                                }
                                            ) {
                                                // b moves by the step, and in each item's packed
                                                // position the high 32 bits are kept while the low
                                                // 32 bits get delta added before v8.f_2.c repacks
                                                // them.
                                                value.b -= delta
                                                val size = items.size
                                                for (itemIndex in 0 until size) {
                                                    val item = items[itemIndex] as e0.r_2
                                                    val packed = item.p
                                                    item.p = v8.f_2.c(
                                                        (packed shr 32).toInt(),
                                                        (packed and 0xffffffffL).toInt() + delta
                                                    )
                                                    // i.a is called once per entry of item.f, always
                                                    // with that index and the same item.b.
                                                    val count = item.f.size
                                                    for (placeableIndex in 0 until count) {
                                                        val key = item.b
                                                        item.i.a(placeableIndex, key)
                                                    }
                                                }
                                                // d records the last step; c is set the first time a
                                                // positive step happens and is not cleared here.
                                                value.d = delta
                                                if (!value.c && delta > 0) {
                                                    value.c = true
                                                }
                                                // After the in-place shift, f stores the adjusted
                                                // value, u_2.l runs on p, and h gets the consumed
                                                // amount; return@scroll then skips the general path.
                                                state.f(value, true)
                                                u_2.l(state.p)
                                                state.h(pending - state.e, value)
                                                return@scroll
                                            }
                                        }
                                    }
                                }
                            }
                            // General path: k() runs on the node if there is one, and h receives
                            // the consumed amount together with g().
                            val node: h2.g0_2? = state.h
                            node?.k()
                            state.h(pending - state.e, state.g())
                        }
                    }
                    // Same leftover trimming as tag 8, so e is within 0.5 on every normal return.
                    if (!(abs(state.e) <= 0.5f)) {
                        floatValue -= state.e
                        state.e = 0.0f
                    }
                }
                return -floatValue
            }
            11 -> {
                // The delta is not negated here, and every fractional part carries over in h
                // instead of waiting for a 0.5 threshold.
                var floatValue = (arg as Number).toFloat()
                val state = e as f0.g0_2
                // The product is taken in Long, so a large j() times n() does not overflow Int.
                val base = state.j().toLong() * state.n()
                val position: f0.a0_2 = state.c
                val current = (position.c.l() * state.n()).roundToLong() + base
                val accumulated = state.h + floatValue
                val rounded = accumulated.roundToLong()
                // Only the rounding remainder stays in h; for example h 0.3 plus 0.4 is 0.7, which
                // rounds to 1 and leaves h at -0.3.
                state.h = accumulated - rounded
                // A delta under 0.0001 in magnitude skips all updates and is returned unchanged.
                if (!(abs(floatValue) < 0.0001f)) {
                    val target = rounded + current
                    // target passes through q0.v with g and f; if the result differs, wasClamped
                    // is set and the call returns the consumed amount instead of the input.
                    val coerced = com.facebook.internal.q0.v(target, state.g, state.f)
                    val wasClamped = target != coerced
                    val consumed = coerced - current
                    val consumedFloat = consumed.toFloat()
                    state.i = consumedFloat
                    // F and G change only for a nonzero step, so a zero step keeps the previous
                    // flags.
                    if (abs(consumed) != 0L) {
                        state.F.value = consumedFloat > 0.0f
                        state.G.value = consumedFloat < 0.0f
                    }
                    val value = state.o.value as f0.y_2
                    val consumedInt = consumed.toInt()
                    val delta = -consumedInt
                    val pageSize = value.b + value.c
                    run scroll@{
                        // shift the measured pages in place when the scroll stays inside them
                        if (!value.p) {
                            val pages = value.a as List<*>
                            if (!pages.isEmpty() && value.j != null) {
                                val index = value.m - delta
                                // m - delta must stay in 0 until b + c, or the general path is
                                // taken.
                                if (index >= 0 && index < pageSize) {
                                    // A zero size gives a fraction of 0 instead of dividing by
                                    // zero.
                                    val fraction = if (pageSize != 0) {
                                        delta.toFloat() / pageSize
                                    } else {
                                        0.0f
                                    }
                                    val remaining = value.l - fraction
                                    // The shift also needs k set and the remaining l - fraction
                                    // strictly inside -0.5 to 0.5; for example l 0.2, delta 10 and
                                    // size 100 give fraction 0.1 and remaining 0.1, which passes.
                                    if (value.k != null && !(remaining >= 0.5f) && !(remaining <= -0.5f)) {
                                        val first = pages.first() as f0.j
                                        val last = pages.last() as f0.j
                                        val viewportEndOffset = value.g
                                        val viewportStartOffset = value.f
                                        // Same margin rule as tag 10, with each page's extent
                                        // taken as m plus the size.
                                        if (if (delta < 0) {
                                                Math.min(
                                                    first.m + pageSize - viewportStartOffset,
                                                    last.m + pageSize - viewportEndOffset
                                                ) > -delta
                                            } else {
                                                Math.min(
                                                    viewportStartOffset - first.m,
                                                    viewportEndOffset - last.m
                                                ) > delta
                                            }
                                        ) {
                                            // The visible pages and both extra lists q and r get
                                            // the same a(delta), so all three stay in step.
                                            value.l -= fraction
                                            value.m -= delta
                                            val size = pages.size
                                            for (pageIndex in 0 until size) {
                                                (pages[pageIndex] as f0.j).a(delta)
                                            }
                                            val before: List<*> = value.q
                                            val beforeSize = before.size
                                            for (pageIndex in 0 until beforeSize) {
                                                (before[pageIndex] as f0.j).a(delta)
                                            }
                                            val after: List<*> = value.r
                                            val afterSize = after.size
                                            for (pageIndex in 0 until afterSize) {
                                                (after[pageIndex] as f0.j).a(delta)
                                            }
                                            if (!value.n && delta > 0) {
                                                value.n = true
                                            }
                                            // After the shift, h stores the adjusted value and
                                            // u_2.l runs on B; the general path is skipped.
                                            state.h(value, true)
                                            u_2.l(state.B)
                                            return@scroll
                                        }
                                    }
                                }
                            }
                        }
                        val pager: f0.g0_2 = position.a
                        // General path: the fraction in position.c moves by the consumed amount
                        // over n(), or by 0 when n() is 0; for example 50 over 200 adds 0.25.
                        val pageFraction = if (pager.n() == 0) 0.0f else consumedInt.toFloat() / pager.n()
                        val scrollFraction: ParcelableSnapshotMutableFloatState = position.c
                        scrollFraction.m(scrollFraction.l() + pageFraction)
                        val node = state.x_3.value as h2.g0_2?
                        node?.k()
                    }
                    floatValue = if (wasClamped) consumed.toFloat() else floatValue
                }
                return floatValue
            }
            12 -> {
                val floatValue = (arg as Number).toFloat()
                val holder = e as f0.o0_2
                val n = holder.b.n()
                val pager = holder.b
                // The float is turned into a whole step by dividing by n() and rounding with ties
                // upward, for example 250 over 100 gives 2.5, which becomes 3; with n() at 0 the
                // step is 0.
                val delta = (if (n != 0) floatValue / pager.n() else 0.0f).roundToInt()
                val page = pager.i(pager.j() + delta)
                // r receives whatever i returns for the current j() plus the step.
                pager.r.m(page)
                return Unit
            }
            13 -> {
                val entry = arg as Map.Entry<*, *>
                val key = entry.key
                val slot = entry.value as f2.e1_2
                val state = e as f2.f0_2
                // Keys whose index from m.j is negative or not below e have their slot disposed
                // and answer true; every other key answers false.
                val index = state.m.j(key)
                if (index < 0 || index >= state.e) {
                    slot.dispose()
                    return true
                }
                return false
            }
            14 -> {
                val fqName = arg as ap.c_2
                val provider = e as fo.c0_2
                // This cast only checks the type of f; the value is not used.
                provider.f as fo.g0_2
                val storageManager: qp.l_2 = provider.c
                return fo.z_2(provider, fqName, storageManager)
            }
            15 -> {
                val module = arg as bo.w_2
                return module.b().p(e as yn.j)
            }
            16 -> {
                val density = arg as d3.b_2
                (e as h2.g0_2).W(density)
                return Unit
            }
            17 -> {
                val node = arg as h2.b_2
                // Nodes whose p() is false are skipped entirely.
                if (!node.p()) {
                    return Unit
                }
                // When a().b is set, l() runs before the entries of a().i are read.
                if (node.a().b) {
                    node.l()
                }
                val iterator = node.a().i.entries.iterator()
                val alignments = e as h2.a_2
                while (iterator.hasNext()) {
                    val entry = iterator.next() as Map.Entry<*, *>
                    h2.a_2.a(
                        alignments,
                        entry.key as f2.o_2,
                        (entry.value as Number).toInt(),
                        node.v()
                    )
                }
                // Each n link is followed with !!, so a null link before the coordinator of
                // alignments.a throws NullPointerException.
                var coordinator: h2.e1_2 = node.v().n!!
                // walk up to the owner's coordinator, adding each level's lines
                while (coordinator != (alignments.a as h2.b_2).v()) {
                    // At each level, d supplies the value added for every key that c returns for
                    // that coordinator.
                    for (line in (alignments.c(coordinator).keys as Set<f2.o_2>)) {
                        h2.a_2.a(
                            alignments,
                            line,
                            alignments.d(coordinator, line),
                            coordinator
                        )
                    }
                    coordinator = coordinator.n!!
                }
                return Unit
            }
            18 -> {
                arg as Throwable?
                (e as fq.m_2).resumeWith(Unit)
                return Unit
            }
            19 -> {
                val scope = arg as fq.f0_2
                val view = e as i2.w_2
                return i2.w0_2(view, view.getTextInputService(), scope)
            }
            20 -> {
                val ref = arg as w2.p_2
                val pending: l0.b0_2? = ref.b
                // A pending b is handed to ref.a once and then cleared, so a repeat call does not
                // hand it on again.
                if (pending != null) {
                    ref.a(pending)
                    ref.b = null
                }
                val owner = e as y1_2
                val refs = owner.d
                val size = refs.c
                var index = 0
                // Linear search by equals over the first c entries; index ends at -1 when nothing
                // matches.
                run search@{
                    if (size > 0) {
                        val items = refs.a
                        do {
                            if ((items[index] as WeakReference<*>) == ref) {
                                return@search
                            }
                        } while (++index < size)
                    }
                    index = -1
                }
                val list = owner.d
                if (index >= 0) {
                    list.n(index)
                }
                // This check runs whether or not ref was found and removed, and owner.b is invoked
                // when k() is true.
                if (list.k()) {
                    owner.b.invoke()
                }
                return Unit
            }
            21 -> {
                val scope = arg as p1.s_2
                (e as g2_2).invoke(scope, null)
                return Unit
            }
            22 -> {
                val method = arg as Method
                var include = false
                // Synthetic methods answer false, and methods of non-enum classes are otherwise
                // always kept.
                if (!method.isSynthetic) {
                    if ((e as io.n_2).a.isEnum) {
                        val name = method.name
                        // the compiler-generated enum members are left out
                        val isEnumMember = if (name == "values") {
                            // A values overload that takes parameters, or a valueOf with other
                            // parameter types, is still kept.
                            method.parameterTypes.size == 0
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            false
                        }
                        if (!isEnumMember) {
                            include = true
                        }
                    } else {
                        include = true
                    }
                }
                return include
            }
            23 -> {
                (arg as o2.j).e(
                    n0.c0_2.c,
                    n0.b0_2(j0.w0_2.Cursor, (e as n0.l_2).a(), 2, true)
                )
                return Unit
            }
            24 -> {
                val matrix = (arg as p1.i0_2).a
                val coordinates = e as f2.s_2
                // The matrix is only updated when coordinates.g() is true.
                if (coordinates.g()) {
                    f2.d1_2.g(coordinates).d(coordinates, matrix)
                }
                return Unit
            }
            25 -> {
                var floatValue = (arg as Number).toFloat()
                val state = e as l2_2
                // The delta is trimmed so the offset stays between 0 and b: at offset 90 with
                // limit 100, a delta of 20 becomes 10; a delta of -120 becomes -90. The trimmed
                // delta is both applied and returned.
                val next = state.a.l() + floatValue
                val max: ParcelableSnapshotMutableFloatState = state.b
                val limit = max.l()
                val offset: ParcelableSnapshotMutableFloatState = state.a
                if (next > limit) {
                    floatValue = max.l() - offset.l()
                } else if (next < 0.0f) {
                    floatValue = -offset.l()
                }
                offset.m(offset.l() + floatValue)
                return floatValue
            }
            26 -> {
                val projection = arg as sn.y_2
                val variance = projection.a
                // A null variance prints as a star; ordinal 0 prints the type alone, 1 and 2 add
                // in or out, and any other ordinal throws.
                val text = if (variance == null) {
                    "*"
                } else {
                    val type = projection.b.toString()
                    when (variance.ordinal) {
                        0 -> type
                        1 -> "in $type"
                        2 -> "out $type"
                        else -> throw ab.h0_2(false, 19)
                    }
                }
                return text
            }
            27 -> {
                val command = arg as w2.j
                (e as l0.b0_2).a(command)
                return Unit
            }
            28 -> {
                // The argument is ignored; the answer depends only on whether the key built from
                // the captured value is in lo.g0_2.i.
                arg as bo.b_2
                val signatures = lo.g0_2.i
                val signature = ec.f_2.n(e as fo.o0_2)
                return (signatures as Map<*, *>).containsKey(signature)
            }
            else -> {
                // Any tag outside 0 to 28 runs this body.
                val fqName = arg as ap.c_2
                val packages = (e as ku.g_2).b

                // entries keyed by fqName itself or by its parent
                val matches = LinkedHashMap<Any?, Any?>()
                for (entry in (packages as Map<*, *>).entries) {
                    val key = entry.key as ap.c_2
                    if (fqName != key) {
                        // A key matches when it equals fqName, or, unless d() is true, when it
                        // equals fqName.e().
                        if ((if (fqName.d()) null else fqName.e()) != key) {
                            continue
                        }
                    }
                    matches.put(entry.key, entry.value)
                }
                // With no match, candidates is null and the call returns null.
                val candidates = if (matches.isEmpty()) null else matches

                // keep the entry whose key gives the shortest relative name
                var result: Any? = null
                if (candidates != null) {
                    val iterator = candidates.entries.iterator()
                    var nearest: Map.Entry<Any?, Any?>?
                    if (!iterator.hasNext()) {
                        nearest = null
                    } else {
                        nearest = iterator.next()
                        if (iterator.hasNext()) {
                            // Only a strictly shorter string replaces the current pick, so ties
                            // keep the earlier entry, which LinkedHashMap order makes the one
                            // inserted first.
                            var length = ig.e1_2.z(nearest.key as ap.c_2, fqName).b().length
                            do {
                                val next = iterator.next()
                                val nextLength = ig.e1_2.z(next.key as ap.c_2, fqName).b().length
                                if (length > nextLength) {
                                    nearest = next
                                    length = nextLength
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    if (nearest != null) {
                        result = nearest.value
                    }
                }
                return result
            }
        }
    }
}
