/*
 * Static helpers that share no state. They build a coroutine channel from a capacity code and an
 * overflow policy, and keep saturating request counters in a caller-owned AtomicLong, where
 * Long.MAX_VALUE means unbounded. Other helpers check arguments, compute image scale factors,
 * create a Handler for a Looper, and work out horizontal offsets for ellipsized LTR and RTL text
 * lines. The rest resolve a Koin root scope, cache a database wrapper, interleave strings, and
 * obtain a Compose state holder. b and u read and compare-and-set the same counter, and b uses c
 * for its overflow-safe addition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, org.koin.core.annotation.KoinInternalApi::class)

package com.bumptech.glide

import android.content.ComponentCallbacks
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.View
import org.koin.core.Koin as v3_2
import androidx.compose.ui.graphics.a_2
import org.koin.core.context.GlobalContext as GlobalApplication
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel.Factory as ChannelDefaults
import kotlinx.coroutines.channels.ConflatedBufferedChannel as ConflatedChannel
import com.facebook.appevents.m_2
import com.facebook.internal.s_2
import org.koin.core.component.KoinComponent as ContainerComponent
import org.koin.core.registry.ScopeRegistry as Container
import sqlite.SqliteDatabaseWrapper
import ellipsis.EllipsisConfigs
import errors.UnmatchedBranchException as ConversionException
import androidx.navigation.NavGraph as Graph
import androidx.navigation.NavDestination as Node
import graph.ParentSelector
import handler.AsyncHandlers
import sqlite.DbRefHolder as TaggedHolder
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.absoluteValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry as Registry
import saveable.RegistryLocal
import saveable.StateHolder
import saveable.StateHolderInit
import coil.size.Scale as ScaleMode
import org.koin.core.scope.Scope
import sequence.SequenceHelper
import androidx.compose.ui.graphics.Shape
import viewcompat.ViewApi26
import wrapper.ViewValue

object d_2 {

    // -1 is the conflated capacity, -2 selects the default buffer capacity
    @JvmStatic
    fun a(
        capacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): BufferedChannel<Any?> = when (capacity) {
        // Capacity 0 with SUSPEND gives a rendezvous channel with no buffer. Any other policy
        // turns it into a one-slot conflated channel that applies that policy.
        0 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(
                0, null
            )
            else ConflatedChannel(1, onBufferOverflow, null)
        }
        // Int.MAX_VALUE is passed straight through as an unlimited buffer, whatever
        // onBufferOverflow says.
        Int.MAX_VALUE -> BufferedChannel(
            Int.MAX_VALUE, null
        )
        -1 -> {
            // Conflated capacity only accepts the default SUSPEND policy; any other policy makes
            // require throw IllegalArgumentException with this message.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // A single slot with DROP_OLDEST keeps only the most recently sent element.
            ConflatedChannel(1, BufferOverflow.DROP_OLDEST, null)
        }
        -2 -> {
            // -2 uses Channel.Factory.defaultCapacity under SUSPEND. Any other policy falls back
            // to a one-slot conflated channel, as in the 0 case.
            if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(
                ChannelDefaults.defaultCapacity, null
            )
            else ConflatedChannel(1, onBufferOverflow, null)
        }
        else ->
            when (onBufferOverflow) {
                // Any other capacity keeps its own size: SUSPEND gives a plain buffered channel,
                // and a dropping policy gives a conflated channel of that size.
                BufferOverflow.SUSPEND ->
                    BufferedChannel(
                        capacity, null
                    )
                else -> ConflatedChannel(capacity, onBufferOverflow, null)
            }
    }

    /**
     * Adds n to the counter and returns the value seen before the add. For example, a counter at 5
     * with n = 3 stores 8 and returns 5.
     */
    @JvmStatic
    fun b(al: AtomicLong, n: Long): Long {
        // The loop retries whenever another thread changed the counter between get and
        // compareAndSet.
        while (true) {
            val r = al.get()
            // Long.MAX_VALUE is treated as unbounded, so the counter is left as it is.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            // The sum is capped at Long.MAX_VALUE, so the counter never wraps to a negative value.
            val u = c(r, n)
            if (al.compareAndSet(r, u)) {
                return r
            }
        }
    }

    /**
     * Saturating addition. When two non-negative values overflow, the sum wraps negative and is
     * clamped instead. For example, (Long.MAX_VALUE - 1) + 2 returns Long.MAX_VALUE.
     */
    @JvmStatic
    fun c(a: Long, b: Long): Long {
        val naiveSum = a + b
        return if (naiveSum < 0) {
            Long.MAX_VALUE
        } else {
            naiveSum
        }
    }

    /**
     * Throws IllegalArgumentException when expression is false. A null message becomes the text
     * "null" through toString.
     */
    @JvmStatic
    fun d(errorMessage: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /**
     * Zero passes; only negative values throw, and the exception has no message.
     */
    @JvmStatic
    fun e(value: Int) {
        if (value >= 0) {
            return
        }
        throw IllegalArgumentException()
    }

    /**
     * Throws NullPointerException carrying message when value is null, and does nothing otherwise.
     */
    @JvmStatic
    fun f(value: Any?, message: String?) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Forwards base and the shape u0 to a_2.b with all five floats at 0 and the flag true. The
     * trailing integer differs from the one h passes.
     */
    @JvmStatic
    fun g(
        base: Modifier,
        u0: Shape?
    ): Modifier {
        return a_2.b(base, 0f, 0f, 0f, 0f, 0f, u0, true, 124927)
    }

    /**
     * Same call as g, but with no shape (null) and its own trailing integer.
     */
    @JvmStatic
    fun h(
        base: Modifier
    ): Modifier {
        return a_2.b(base, 0f, 0f, 0f, 0f, 0f, null, true, 126975)
    }

    /**
     * Returns the ratio of output to input size for one axis, chosen by the mode's ordinal. For
     * example, with in 200x100 and out 100x100, the width ratio is 0.5 and the height ratio is
     * 1.0. Ordinal 0 returns the larger ratio (1.0) and ordinal 1 the smaller (0.5). A zero input
     * dimension makes the double division give Infinity or NaN rather than throwing.
     */
    @JvmStatic
    fun i(
        inWidth: Int,
        inHeight: Int,
        outWidth: Int,
        outHeight: Int,
        sizeMultiplier: ScaleMode
    ): Double {
        val outWidthDouble = outWidth.toDouble()
        val outHeightDouble = outHeight.toDouble()
        val widthPercentage = outWidthDouble / inWidth
        val heightPercentage = outHeightDouble / inHeight
        return when (sizeMultiplier.ordinal) {
            0 -> Math.max(widthPercentage, heightPercentage)
            1 -> Math.min(widthPercentage, heightPercentage)
            else -> throw ConversionException(0.toByte(), 19)
        }
    }

    /**
     * On API 28 and later the handler comes from AsyncHandlers.create. Earlier versions try
     * Handler's three-argument constructor through reflection, passing true as the boolean.
     */
    @JvmStatic
    fun j(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AsyncHandlers.create(looper)
        } else try {
            // The constructor is looked up by exact parameter types, including the primitive
            // boolean class. If it is missing or cannot be called, a plain Handler(looper) is
            // returned.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            Handler(looper)
        } catch (e: InstantiationException) {
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // Errors thrown inside the constructor are unwrapped: RuntimeException and Error
            // causes are rethrown as they are, and anything else is wrapped in RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    /**
     * Resolves to filesDir/datastore/fileName of the application context, so any Context from the
     * same app yields the same path.
     */
    @JvmStatic
    fun k(
        context: Context,
        fileName: String
    ): File {
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }

    @JvmStatic
    fun l(a: Int, b: Int): Boolean {
        return a == b
    }

    /**
     * Starts from the graph's start destination, found by id with the search allowed to go through
     * parents. It then steps through the chain produced by ParentSelector.instance and returns the
     * chain's last element, cast to Node.
     */
    @JvmStatic
    fun m(
        graph: Graph
    ): Node {
        return SequenceHelper.last(
            SequenceHelper.generate(
                graph.findNode(graph.startId, true),
                ParentSelector.instance
            )
        ) as Node
    }

    /**
     * Linear scan over s_2.values() comparing each entry's field a. The first match wins, and a
     * value with no match returns s_2.Unknown instead of throwing.
     */
    @JvmStatic
    fun n(value: Int): s_2 {
        val facebookSdkVersions = s_2.values()
        for (facebookSdkVersion in facebookSdkVersions) {
            if (facebookSdkVersion.a == value) {
                return facebookSdkVersion
            }
        }
        return s_2.Unknown
    }

    /**
     * Only API 26 and later read the value through ViewApi26; older versions always get null.
     */
    @JvmStatic
    fun o(
        view: View
    ): ViewValue? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val windowInsets = ViewApi26.read(view)
            return ViewValue.of(windowInsets)
        }
        return null
    }

    /**
     * Horizontal offset for an ellipsized left-to-right line whose text starts left of the layout
     * (negative lineLeft). Lines that are not ellipsized, right-to-left lines, and lines with
     * lineLeft of zero or more return 0.
     */
    @JvmStatic
    fun p(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        val config = EllipsisConfigs.current
        val countEllipsis = layout.getEllipsisCount(line)
        if (countEllipsis > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) {
            return if (lineLeft < 0) {
                val lineStart = layout.getLineStart(line)
                val ellipsisStart = layout.getEllipsisStart(line)
                val offsetEllipsis = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
                // Trace: lineLeft -30, ellipsis position 170 and an ellipsis glyph 10 wide give
                // ellipsisWidth 210. With a layout width of 250, the result is 30 + 40 = 70, or 30
                // + 20 = 50 when the line is centered.
                val invisibleLeftSideRun = offsetEllipsis - lineLeft
                val ellipsisWidth = invisibleLeftSideRun + paint.measureText("\u2026")

                if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    lineLeft.absoluteValue + (layout.width - ellipsisWidth) / 2f
                } else {
                    lineLeft.absoluteValue + (layout.width - ellipsisWidth)
                }
            } else {
                0f
            }
        } else {
            return 0f
        }

    }


    /**
     * Right-to-left counterpart of p. It only acts when the line is ellipsized and its right edge
     * lies beyond the layout width; otherwise it returns 0.
     */
    @JvmStatic
    fun q(layout: Layout, line: Int, paint: Paint): Float {
        val config = EllipsisConfigs.current
        val countEllipsis = layout.getEllipsisCount(line)
        if (countEllipsis > 0 && layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT) {
            val lineRight = layout.getLineRight(line)
            return if (layout.width < lineRight) {
                val lineStart = layout.getLineStart(line)
                val ellipsisStart = layout.getEllipsisStart(line)
                val offsetEllipsis = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
                val invisibleLeftSideRun = layout.getLineRight(line) - offsetEllipsis
                val ellipsisWidth = invisibleLeftSideRun + paint.measureText("\u2026")

                // Trace: width 250, lineRight 280, ellipsis position 100 and a glyph 10 wide give
                // ellipsisWidth 190. The result is -30 - 60 = -90, or -30 - 30 = -60 when the line
                // is centered. The negative value shifts the line left.
                if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth) / 2f
                } else {
                    (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth)
                }

            } else {
                0f
            }
        } else {
            return 0f
        }
    }


    /**
     * A component that implements KoinComponent supplies its own container. Anything else uses the
     * global Koin instance and throws IllegalStateException if none has been started.
     */
    @JvmStatic
    fun r(callbacks: ComponentCallbacks): Scope {
        return if (callbacks is ContainerComponent) {
            (callbacks.application().b as Container).rootScope
        } else {
            var koin: v3_2 = GlobalApplication.current
                ?: throw IllegalStateException("KoinApplication has not been started")
            (koin.b as Container).rootScope
        }
    }

    /**
     * Caches one wrapper in refHolder and reuses it only while it wraps the same database. A
     * different database replaces the cached wrapper. A holder value that is not a
     * SqliteDatabaseWrapper fails the cast.
     */
    @JvmStatic
    fun s(
        refHolder: TaggedHolder,
        sqLiteDatabase: SQLiteDatabase
    ): SqliteDatabaseWrapper {
        var wrapper = refHolder.value as SqliteDatabaseWrapper?
        if (wrapper == null || wrapper.database != sqLiteDatabase) {
            wrapper =
                SqliteDatabaseWrapper(sqLiteDatabase)
            refHolder.value = wrapper
        }
        return wrapper
    }

    /**
     * Interleaves characters from both strings. str1 must be the same length as str2 or exactly
     * one longer, so "ace" and "bd" give "abcde". Any other length difference throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun t(str1: String, str2: String): String {
        val widthDiff = (str1.length - str2.length)

        require(widthDiff in 0..1) {
            "Invalid input received"
        }

        return buildString(capacity = str1.length + str2.length) {
            for (i in 0 until str1.length) {
                append(str1[i])

                // When str1 is one character longer, its final character is appended without a
                // partner.
                if (str2.length > i) {
                    append(str2[i])
                }
            }
        }
    }

    /**
     * Subtracts n produced items from the requested count, leaving an unbounded (Long.MAX_VALUE)
     * count untouched. CAS failures retry just as in b.
     */
    @JvmStatic
    fun u(al: AtomicLong, n: Long) {
        while (true) {
            val current = al.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            var update = current - n
            // Producing more than was requested is reported through m_2.v, and the count is
            // clamped to 0. For example, current 2 with n 5 gives -3, which is reported and then
            // stored as 0.
            if (update < 0) {
                m_2.v(IllegalStateException("More produced than requested: $update"))
                // reset requested for error cases
                update = 0L
            }
            if (al.compareAndSet(current, update)) {
                return
            }
        }
    }

    /**
     * Opens a replaceable group and obtains a StateHolder from c_2.w, passing an empty inputs
     * array with the saver and the factory. Each composition then assigns the registry read from
     * RegistryLocal.local. endGroup must pair with startReplaceableGroup, or the composer's group
     * structure is left unbalanced.
     */
    @JvmStatic
    fun v(composer: Composer): StateHolder {
        composer.startReplaceableGroup(-796080049)
        val obj = c_2.w(
            arrayOf<Any>(),
            StateHolder.saver,
            StateHolderInit.factory,
            composer,
            3072,
            4
        ) as StateHolder
        obj.registry = composer.consume(RegistryLocal.local) as Registry
        composer.endGroup(false)
        return obj
    }
}
