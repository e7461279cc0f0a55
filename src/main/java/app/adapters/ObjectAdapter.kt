/*
 * Wraps one untyped delegate and exposes many unrelated interfaces over it, each method casting
 * the delegate to the one type it needs. The constructor or setDelegate chooses that type, so only
 * the methods matching it can be called: a per-descriptor cache, side-sheet space, a WorkDatabase
 * call, inset handling, EnumSet construction, ad video completion, vectorized animation
 * forwarding, a loader group over an array of HomeHost, or a task continuation. Calling a method
 * whose cast does not match the current delegate fails at the cast.
 */
package app.adapters

import android.view.View
import androidx.work.impl.WorkDatabase
import animation.AnimVector
import animation.AnimationSpecs
import animation.FloatSpec
import animation.SpringFloatSpec
import animation.VectorAnimationSpec
import app.home2.WorkDbUtils
import com.airbnb.lottie.g_2
import animation.SpringAnimations as i_2
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlinx.serialization.descriptors.SerialDescriptor as SerialDescriptorElement
import factory.ConfiguredFactory
import factory.FactoryOptions
import function.Action
import holder.ValueHolder
import insets.InsetsSnapshot
import insets.SizeSheetContinuation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap
import json.TypeConstructionException
import layout.InsetsLayout
import loading.HomeHost
import mediation.NativeAdHolder
import photo.DrawPhotoContinuation
import serial.CacheKeys
import spec.VectorizedSpecAdapter

@Suppress("UNCHECKED_CAST")
class ObjectAdapter : ValueHolder, VectorAnimationSpec, AnimationSpecs, SizeSheetContinuation, HomeHost,
    MediaViewListener, DrawPhotoContinuation, Continuation<Any?, Any?> {

    /**
     * Every method reads this field through a cast, so its runtime type decides which methods
     * work.
     */
    var delegate: Any? = null

    constructor()

    /**
     * A value of 2 gives the concurrent map that getCached and getOrCompute expect. Any other
     * value gives an ArrayDeque.
     */
    constructor(i: Int) {
        when (i) {
            2 -> delegate = ConcurrentHashMap<Any, Any>(1)
            else -> delegate = ArrayDeque<Any?>()
        }
    }

    constructor(workDatabase1: WorkDatabase) {
        delegate = workDatabase1
    }

    constructor(value: Any) {
        delegate = value
    }
    

    /**
     * This is a two-level lookup: first the inner map for the descriptor, then its
     * CacheKeys.DEFAULT entry. It returns null when either level is missing.
     */
    fun getCached(descriptor: SerialDescriptorElement): Any? {
        return (delegate as ConcurrentHashMap<SerialDescriptorElement, Any>)[descriptor]?.let {
            (it as Map<Any?, Any?>)[CacheKeys.DEFAULT]
        }
    }



    /**
     * On a miss, action runs and its result is stored under descriptor, then DEFAULT, creating a
     * one-slot inner map if needed. The lookup and the store are separate steps, so concurrent
     * callers may each run action, and the later store wins.
     */
    fun getOrCompute(serialDescriptorElement: SerialDescriptorElement, action: Action): Any? {
        return getCached(serialDescriptorElement)
            ?: action.invoke().also {
                (delegate as ConcurrentHashMap<SerialDescriptorElement, MutableMap<Any?, Any?>>)
                    .getOrPut(serialDescriptorElement) {
                        ConcurrentHashMap(1)
                    }[CacheKeys.DEFAULT] = it
            }
    }

    /**
     * The result is m minus l minus n, floored at zero. For example, 300 - 100 - 250 = -50 gives
     * 0.
     */
    fun getAvailableSpace(): Int {
        var sheetBehavior = delegate as SideSheetBehavior
        return Math.max(
            0,
            sheetBehavior.m - sheetBehavior.l - sheetBehavior.n,
        )
    }

    /**
     * This wraps this adapter, i and the constant 1 in a g_2 and hands it to the database's n
     * method. Whatever n returns must be a Number, and it is narrowed to Int.
     */
    fun runInTransactionForId(i: Int): Int {
        val transaction: g_2 = g_2(this, i, 1)
        val result: Any = (delegate as WorkDatabase).n(transaction)
        return (result as Number).toInt()
    }


    /**
     * Only the left, top and right insets are copied before applyInsets runs; the bottom is not.
     * The same snapshot is returned to the caller.
     */
    override fun onApplyInsets(view: View, windowInsetsCompat: InsetsSnapshot): InsetsSnapshot {
        (delegate as InsetsLayout).run {
            insetLeft = windowInsetsCompat.leftInset()
            insetTop = windowInsetsCompat.topInset()
            insetRight = windowInsetsCompat.rightInset()
            applyInsets()
        }
        return windowInsetsCompat
    }

    /**
     * Of all the MediaView callbacks, only onComplete does any work; the others are empty.
     */
    override fun onVolumeChange(view: MediaView?, volume: Float) {

    }

    override fun onPause(view: MediaView?) {

    }

    override fun onFullscreenForeground(view: MediaView?) {

    }

    override fun onExitFullscreen(view: MediaView?) {

    }

    /**
     * The delegate must be a ParameterizedType whose first type argument is a Class. For example,
     * EnumSet<Color> yields an empty EnumSet of Color. EnumSet.noneOf throws ClassCastException
     * when that class is not an enum.
     */
    override fun construct(): Any? {
        var collectionType2 = delegate as Type
        when (collectionType2) {
            is ParameterizedType -> {
                val type: Type = collectionType2.actualTypeArguments[0]
                if (type is Class<*>) {
                    val enumType = type
                    val constructed: EnumSet<*> =
                        EnumSet.noneOf(enumType as Class<Nothing>)
                    return constructed
                }
                // This branch is reached when the first type argument is not a plain Class, such
                // as a wildcard or a type variable.
                throw TypeConstructionException(
                    ("Invalid EnumSet type: $collectionType2"),
                    0
                )
            }
            else -> {
                throw TypeConstructionException(
                    ("Invalid EnumSet type: $collectionType2"),
                    0
                )
            }
        }
    }

    override fun onFullscreenBackground(view: MediaView?) {

    }

    override fun onEnterFullscreen(view: MediaView?) {

    }

    /**
     * The safe call skips the callback when no nativeAdCallback is set.
     */
    override fun onComplete(view: MediaView?) {
        (delegate as NativeAdHolder).nativeAdCallback?.onVideoComplete()
    }

    override fun onPlay(view: MediaView?) {

    }

    /**
     * The four vector methods forward unchanged to the VectorizedSpecAdapter that the float
     * constructor installs.
     */
    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector? {
        return (delegate as VectorizedSpecAdapter).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector? {
        return (delegate as VectorizedSpecAdapter).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector? {
        return (delegate as VectorizedSpecAdapter).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * This returns false whatever the delegate is.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (delegate as VectorizedSpecAdapter).durationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * The index is ignored, so every index gets the same SpringFloatSpec. This is how the fallback
     * adapter built in the float constructor serves its spec.
     */
    override fun get(index: Int): FloatSpec? {
        return delegate as SpringFloatSpec
    }

    fun createFactory(): ConfiguredFactory {
        return ConfiguredFactory(delegate as FactoryOptions)
    }

    /**
     * The cast is nullable, so a null delegate returns null instead of failing.
     */
    fun getException(): Exception? {
        return (delegate as Exception?)
    }

    /**
     * This returns true as soon as one loader is loading. An empty array gives false.
     */
    override fun isLoading(): Boolean {
        for (loader: HomeHost in (delegate as Array<HomeHost>)) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun reevaluateBuffer(timeUs: Long) {
        val array = delegate as Array<HomeHost>
        for (loader: HomeHost in array) {
            loader.reevaluateBuffer(timeUs)
        }
    }

    /**
     * Each pass takes the group's earliest next-load position and stops once none remains. A
     * loader continues if it sits at that earliest position, or if it has a position at or before
     * positionUs. For example, with loaders at 500 and 800 and positionUs 600, only the first
     * continues. Passes repeat while any loader reports progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var loadedThisPass: Boolean
        var loadedAny = false
        do {
            val nextLoadPositionUs: Long = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return loadedAny
            }
            loadedThisPass = false
            val array = delegate as Array<HomeHost>
            for (loader: HomeHost in array) {
                val nextLoadPositionUs2: Long = loader.getNextLoadPositionUs()
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= positionUs)) {
                    loadedThisPass = loadedThisPass or loader.continueLoading(positionUs)
                }
            }
            loadedAny = loadedAny or loadedThisPass
        } while (loadedThisPass)
        return loadedAny
    }

    /**
     * Loaders reporting Long.MIN_VALUE are skipped, and the rest give their minimum. For example,
     * [300, MIN, 200] gives 200. When every loader is skipped or the array is empty, MAX_VALUE is
     * left and MIN_VALUE is returned.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs: Long = Long.MAX_VALUE
        for (loader: HomeHost in (delegate as Array<HomeHost>)) {
            val nextLoadPositionUs2: Long = loader.getNextLoadPositionUs()
            if (nextLoadPositionUs2 != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, nextLoadPositionUs2)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }


    /**
     * This uses the same minimum-with-MIN_VALUE-skipped rule as getNextLoadPositionUs, applied to
     * buffered positions.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs: Long = Long.MAX_VALUE
        for (loader: HomeHost in (delegate as Array<HomeHost>)) {
            val bufferedPositionUs2: Long = loader.getBufferedPositionUs()
            if (bufferedPositionUs2 != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, bufferedPositionUs2)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }


    /**
     * The value of execute is returned for both outcomes. A failed task runs it with a fixed
     * string, and checkNotNull throws first if the failure carries no exception.
     */
    override fun then(task: Task<Any?>): Any? {
        (delegate as WorkDbUtils).let {
            return if (!task.isSuccessful) {
                Preconditions.checkNotNull(task.exception).message
                it.execute("NO_RECAPTCHA");
            } else {
                // A successful task's result must be a String, or the cast fails.
                it.execute(task.result as String)
            }
        }
    }

    /**
     * createFactory needs this delegate in place before it is called.
     */
    fun setDelegate(options: FactoryOptions) {
        this.delegate = options
    }

    // Falls back to a spring spec when no vector is given.
    constructor(ratio: Float, animationMaxMillis: Float, vector: AnimVector?) {
        // The nested fallback adapter holds SpringFloatSpec(ratio, animationMaxMillis, 0.01f),
        // which its get returns for any index. Either branch is wrapped with the constant 5.
        this.delegate = VectorizedSpecAdapter(
            vector?.let { i_2(ratio, animationMaxMillis, it) }
                ?: ObjectAdapter().also {
                    it.delegate = SpringFloatSpec(
                        ratio,
                        animationMaxMillis,
                        0.01f
                    )
                }
        , 5)
    }

}
