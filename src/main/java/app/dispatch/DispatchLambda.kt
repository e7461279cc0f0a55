/*
 * Packs many small zero-argument actions into one function class: each instance holds a target and
 * an integer kind, and invoke casts the target to the type that kind expects, then runs that
 * branch. A target of the wrong type fails at that cast with ClassCastException. Every result
 * comes back as Any?, so callers must cast it back themselves. Kinds 6, 12, 17, 18 and 24 share
 * one shape: they pass an activity's ViewModelStore and default creation extras, with a ViewModel
 * class, to i_2.E. Any kind without its own branch falls through to the last one.
 */
package app.dispatch

import androidx.activity.OnBackPressedDispatcher as d0_2
// Cut to build early, until androidx/compose/foundation/lazy/layout/i1_2.java compiles (kind 4):
// import androidx.compose.foundation.lazy.layout.i1_2
import androidx.work.WorkerParameters

import app.analytics.AnalyticsSession
import app.analytics.DefaultInput
import app.analytics.SessionResult
import app.auth.AuthViewModel
import app.coroutines.CoroutineLauncher
import app.editor.collector.PhotoCollageViewModel
import app.home.BaseCounterViewModel
import app.home.BaseFragment
import app.home.CounterActivity
import app.home2.HomeHost
import app.host.ScopedHost
import app.image.ImageHolder
import app.invalidation.InvalidationEntry
import app.invalidation.InvalidationManager
import app.layout.StateEntry
import app.layout.StateOwner
import app.lookup.Lookup
import app.modifier.ModifierNode
import app.node.DelegateNode
import app.node.LayoutTreeNode
import app.offset.OffsetHolder
import app.passport.PassportPreviewViewModel
import app.popup.PopupHost
import app.premium.DealType as PremiumScreenMode
import app.properties.PropertyDelegate
import app.removebg.RemoveBackgroundViewModel
import app.render.OptionProperty
import app.render.OptionsInitializer
import app.render.RenderOptions
import app.render.Renderer
import app.host.HostFragment
import app.screens.ScreenContent
import app.stub.NoOpSource
import app.toggle.ToggleHandler
import app.vectors.ChildList

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.a1_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef as c0_2
import kotlin.jvm.internal.PropertyReference1Impl as u_2

import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity

import java.lang.reflect.Modifier

// One function object for many small actions; kind selects the action run on target.
class DispatchLambda(val target: Any, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The value returned may be null, since coroutineScope is a nullable field of
            // NestedScrollHelper.
            0 -> (target as NestedScrollHelper).coroutineScope
            1 -> (target as ScrollConnection).nestedScope()
            2 -> {
                val holder = target as OffsetHolder
                // Two packed NaN floats mark an offset without a value.
                if ((holder.offsetState.value as o1.f_2).a != 9205357640488583168L) {
                    val state = holder.offsetState
                    // A value that passes the sentinel check still returns null when o1.f_2.e
                    // reports true for it, so only values that clear both checks reach the
                    // converter.
                    if (!o1.f_2.e((state.value as o1.f_2).a)) {
                        val packed = (state.value as o1.f_2).a
                        return holder.converter.convert(packed)
                    }
                }
                null
            }

            3 -> {
                (target as d0_2).onBackPressed()
                Unit
            }

            4 -> {
                // Cut to build early: waits on lazy/layout/i1_2.java (still excluded) and its f1.k_2:
                // i1_2(
                //     target as f1.k_2,
                //     EmptyMaps.instance
                // )
                throw UnsupportedOperationException("DispatchLambda kind 4 waits on lazy/layout/i1_2")
            }

            5 -> {
                // The function in f runs at most once. It is cleared after it runs, so a second
                // invoke on the same target finds null and throws the AssertionError.
                val jvmBuiltIns = target as ao.k_2
                val f = jvmBuiltIns.f
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val result = f.invoke()
                jvmBuiltIns.f = null
                result
            }

            6 -> {
                val activity = target as LoginActivity
                // Passes the LoginActivity's ViewModelStore and default creation extras, with
                // AuthViewModel::class, to i_2.E and returns whatever it returns.
                com.facebook.appevents.i_2.E(
                    AuthViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    com.bumptech.glide.d_2.r(activity)
                )
            }

            7 -> {
                val imageHolder = target as ImageHolder
                imageHolder.get()
            }

            8 -> {
                // The handler is force-cast to a one-argument function. Its result must be a
                // SessionResult, or the cast below throws ClassCastException.
                val analyticsSession = (target as AnalyticsSession).handler as (Any?) -> Any?
                analyticsSession.invoke(DefaultInput.instance) as SessionResult
            }

            9 -> {
                val lookup = target as Lookup
                // Resolves the key first, then unwraps it with value(). Each invoke repeats the
                // lookup.
                lookup.resolver.resolve(lookup.key).value()
            }

            10 -> {
                target as EpoxyRecyclerView
                a1_2()
            }

            11 -> {
                // Builds a new Renderer from a copy of the current options instead of sharing the
                // original RenderOptions object.
                val options = (target as Renderer).options
                val copy = RenderOptions().apply {
                    RenderOptions::class.java.declaredFields.forEach { field ->
                        if (!Modifier.isStatic(field.getModifiers())) {
                            field.isAccessible = true
                            val property = field.get(options) as? PropertyDelegate
                            if (property != null) {
                                field.name.startsWith("is", false)
                                var getterName = field.name
                                // Builds the getter name from the field name by upper-casing its
                                // first character; a field named scale gives getScale.
                                if (getterName.length > 0) {
                                    val first = Character.toUpperCase(getterName[0])
                                    val rest = getterName.substring(1)
                                    getterName = StringBuilder()
                                        .append(first.toString()).append(rest).toString()
                                }
                                val value = property.getValue(
                                    options,
                                    u_2(
                                        RenderOptions::class,
                                        field.name,
                                        "get" + getterName
                                    )
                                )
                                // The copied field gets a new OptionProperty that holds the read
                                // value twice and points back at the copy, not at the source
                                // options.
                                field.set(
                                    this,
                                    OptionProperty(value, value, this)
                                )
                            }
                        }
                    }
                }
                // OptionsInitializer runs on the copy before isLocked is set, so it sees the copy
                // still unlocked.
                OptionsInitializer.instance.invoke(copy)
                copy.isLocked = true
                Renderer(copy)
            }

            12 -> {
                val activity = target as PhotoCollageActivity
                com.facebook.appevents.i_2.E(
                    PhotoCollageViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    com.bumptech.glide.d_2.r(activity)
                )
            }

            13 -> {
                val fragment = target as HostFragment
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                fragment.requireActivity()
            }

            14 -> {
                // Returns the target itself; the cast only checks its type.
                target as ScreenContent
            }

            15 -> {
                (target as PremiumScreenMode).type
            }

            16 -> {
                target as BaseFragment
            }

            17 -> {
                val activity = target as CounterActivity
                com.facebook.appevents.i_2.E(
                    BaseCounterViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    com.bumptech.glide.d_2.r(activity)
                )
            }

            18 -> {
                val activity = target as NorviTraEditorPreviewActivity
                com.facebook.appevents.i_2.E(
                    PassportPreviewViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    com.bumptech.glide.d_2.r(activity)
                )
            }

            19 -> {
                (target as List<*>)[2] as Int
            }

            20 -> {
                val g1 = (target as StateOwner).state()

                g1.run {
                    // The root's current child count is compared with lastChildCount. Only a
                    // mismatch dirties the item states.
                    val c = (root.children() as ChildList).items.size
                    if (lastChildCount != c) {
                        // Every entry in itemStates is marked dirty, not just those for changed
                        // children.
                        itemStates.forEach {
                            (it.value as StateEntry).isDirty = true
                        }

                        // No update is requested while one is already pending, which avoids a
                        // second request.
                        if (!root.layoutState.isPending) {
                            LayoutTreeNode.requestUpdate(root, false, 7)
                        }
                    }
                }

                Unit
            }

            21 -> {
                val host = target as HomeHost
                // Returns a snapshot of the current value at call time, not the holder.
                host.items.value
            }

            22 -> {
                target as NoOpSource
                throw NullPointerException()
            }

            23 -> {
                val workerParams = target as WorkerParameters
                // The worker parameters go in as the only element of a fresh mutable list.
                org.koin.core.parameter.ParametersHolder(
                    arrayOf<Any?>(workerParams).toMutableList()
                )
            }

            24 -> {
                val activity = target as DetectAndRemoveBackgroundActivity
                com.facebook.appevents.i_2.E(
                    RemoveBackgroundViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    com.bumptech.glide.d_2.r(activity)
                )
            }

            25 -> {
                val d = target as InvalidationManager
                var i = 0
                // The scheduled flag is cleared before the queues are drained.
                d.scheduled = false
                val hashSet = HashSet<DelegateNode>()
                run {
                    val list = d.layoutNodes
                    val size = list.size
                    // layoutNodes and layoutEntries are parallel lists read at the same index, so
                    // layoutEntries must be at least as long as layoutNodes.
                    val list2 = d.layoutEntries
                    if (size > 0) {
                        val array = list.content
                        var i5 = 0
                        do {
                            val layoutNode = array[i5] as LayoutTreeNode
                            val entry = list2.content[i5] as InvalidationEntry
                            val head = layoutNode.nodes.head as ModifierNode
                            // Nodes whose head is detached are skipped, but their entries are
                            // still dropped by the clear below.
                            if (head.isAttached) {
                                InvalidationManager.collect(head, entry, hashSet)
                            }
                        } while (++i5 < size)
                    }
                    // Both lists are cleared even when they were empty or every node was skipped,
                    // so each queued item is handled at most once.
                    list.clear()
                    list2.clear()
                }
                run {
                    val list = d.modifierNodes
                    val size = list.size
                    val list2 = d.modifierEntries
                    if (size > 0) {
                        val array = list.content
                        // Index i starts at 0 here; the first loop used its own counter i5.
                        do {
                            val modifierNode: ModifierNode = array[i] as DelegateNode
                            val entry = list2.content[i] as InvalidationEntry
                            if (modifierNode.isAttached) {
                                InvalidationManager.collect(modifierNode, entry, hashSet)
                            }
                        } while (++i < size)
                    }
                    list.clear()
                    list2.clear()
                }

                // Invalidation runs only after both queue pairs are cleared. The HashSet means a
                // DelegateNode collected from several entries is invalidated once.
                val iterator: Iterator<DelegateNode> = hashSet.iterator()
                while (iterator.hasNext()) {
                    iterator.next().invalidate()
                }

                Unit
            }

            26 -> {
                val hub = target as ToggleHandler
                // Passes the negated current value to the change callback rather than writing
                // value directly.
                hub.onValueChange(!hub.value)
                Unit
            }

            27 -> {
                val handle = target as PopupHost
                val layout = PopupHost.coordinatesOf(handle)
                // True only when coordinates exist, are attached and popupContentSize is non-null;
                // a null layout gives false.
                layout?.takeIf { it.isAttached() } != null && handle.popupContentSize != null
            }

            28 -> {
                // Cancels the host's scope with a null cause.
                CoroutineLauncher.cancel((target as ScopedHost).scope, null)
                Unit
            }

            else -> {
                // Any other kind treats the target as an ObjectRef holding a no-argument function.
                // Its result is discarded and Unit is returned.
                val action = (target as c0_2<*>).element as () -> Any?
                action.invoke()
                Unit
            }
        }
    }
}
