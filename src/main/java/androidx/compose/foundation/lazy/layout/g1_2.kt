/*
 * A single two-capture `Function1` serves as the body of about thirty unrelated one-argument
 * callbacks. The body that runs is chosen by `caseIndex`, and that body casts `capture0`,
 * `capture1` and the argument `p1` to the types it needs. If the captures or the argument do not
 * match the expected case, the call fails with a `ClassCastException`. The bodies cover touch and
 * key handling, grid line measurement, child placement, input-session and frame-callback teardown,
 * navigation options, zoom animation, selection menus, paging load state and class-member
 * resolution. None of these bodies share state with each other, and any state they change lives
 * only in the captured objects.
 */
package androidx.compose.foundation.lazy.layout

import android.animation.ValueAnimator
import android.content.ClipDescription
import android.os.Bundle
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.fragment.app.FragmentActivity
import callbacks.IndexedCallback
import channels.ResourceCleaner
import channels.ResourceHolder
import classids.ClassIdLookup
import com.facebook.internal.h_2
import com.facebook.login.s_2
import descriptors.EnumEntryDescriptor
import descriptors.NamedMember
import descriptors.PropertyMember
import editing.InputServiceAdapter
import entries.RouteEntryFactory
import failures.UnexpectedStateError
import focus.FocusMover
import geometry.AbsolutePoint
import geometry.ScaledPoint
import grid.ChildConstraintsFactory
import grid.ItemSpan
import grid.LineProvider
import holders.SharedHolder
import inputmethod.InputRequest
import javaload.LoadComponents
import javamodel.JavaFieldModel
import javamodel.ReflectClassModel
import keys.KeyEventBox
import keys.KeyEventTypes
import layout.MeasuredChild
import layout.PlacementContext
import lazystorage.LazyValue
import listhelpers.SingleList
import listing.ItemKeySelector
import listutil.ListJoin
import listutil.ListOps
import menu.MenuScope
import menu.MenuState
import modifier.ModifierChain
import names.MemberName
import navigation.RouteController
import navigation.RouteDestination
import navigation.RouteEntry
import navigation.RouteGraph
import navigation.RouteNavOptions
import navigation.RouteNavigator
import navigation.RouteOptionsBuilder
import node.LayoutTreeNode
import paging.CombinedStates
import paging.LoadKind
import paging.LoadStatus
import paging.StateSet
import platform.AndroidClipboard
import platform.ChoreographerClock
import platform.FrameCallbackEntry
import platform.InputSessionHandle
import platform.InputSessionOwner
import platform.KeyboardControllerImpl
import platform.UiFrameDispatcher
import pointer.PointerChange
import pointer.TouchInteropFilter
import popup.PopupDisposeResult
import popup.PopupLayoutView
import popup.PopupPositioner
import reflection.ClassLoading
import resolution.ResolutionContext
import scopes.ClassMemberScope
import scopes.LazyNestedClass
import scopes.ScopeLambda
import selection.FieldSelectionManager
import selection.MenuAction
import selection.SelectionAdjuster
import support.ValueClassChecks
import textfield.FieldEditingState
import textfield.FieldSupport
import textfield.MenuLabel
import textfield.SelectionHandleState
import textfield.TextLayoutHolder
import textmatch.PatternMatch
import textmatch.TextChars
import textrange.RangeUtils
import tracking.StateTracker
import units.PackedConstraints
import units.PackedOffset
import zoom.ZoomUpdateBuilder
import zoom.ZoomUpdateSpec
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Shared function object for several one-argument lambdas; [caseIndex] selects the body
 * and [capture0] / [capture1] hold the captured values.
 */
class g1_2(
    val caseIndex: Int,
    val capture0: Any?,
    val capture1: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Dispatches on `caseIndex`, and the body that runs returns either a computed value or `Unit`;
     * any index outside 0..28 falls through to the member-resolution branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Removes `key` from the holder's collection before building the returned object,
                // so the removal has already happened when the caller receives it.
                val holder = capture0 as i1_2
                val key = capture1
                (holder.c as MutableCollection<Any?>).remove(key)
                return f1_2(0, holder, key)
            }
            1 -> {
                val event = p1 as MotionEvent
                val actionMasked = event.actionMasked
                val filter = capture1 as TouchInteropFilter
                if (actionMasked == 0) {
                    // On ACTION_DOWN remember whether the handler consumed the gesture (2) or not (3)
                    val handled = filter.onTouchEvent.invoke(event) as Boolean
                    (capture0 as k1_2).b = if (handled) 2 else 3
                } else {
                    // Events other than the first down event are still forwarded to the handler,
                    // but they leave the recorded value in `b` unchanged, so only the down event
                    // decides it.
                    filter.onTouchEvent.invoke(event)
                }
                return Unit
            }
            2 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                // A result code of -1 is Android's `Activity.RESULT_OK`; any other code,
                // cancellation included, finishes the captured activity without forwarding the
                // result.
                if (resultCode == -1) {
                    (capture0 as s_2).c().m(
                        h_2.Login.b(),
                        resultCode,
                        result.data
                    )
                } else {
                    val activity = capture1 as FragmentActivity
                    activity.finish()
                }
                return Unit
            }
            3 -> {
                // Maps a list position to its item and returns that item's key; an index outside
                // the captured list throws `IndexOutOfBoundsException`. Cases 7, 8 and 21 repeat
                // this body unchanged.
                val index = (p1 as Number).toInt()
                val item = (capture1 as List<*>)[index]
                return (capture0 as ItemKeySelector).invoke(item)
            }
            4 -> {
                val index = (p1 as Number).toInt()
                val interval = (capture0 as LineProvider).lineAt(index)
                // `c` holds the span of each item on the line and `b` holds the index of its first
                // item, so each returned pair joins an item index with the constraints for its
                // slot.
                val spans = interval.c as List<*>
                val list = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                val count = spans.size
                var startIndex = interval.b
                var mainAxisOffset = 0
                // Offsets accumulate span by span; for example, spans [2, 1] on a line starting at
                // item 10 give (10, constraintsFor(0, 2)) and then (11, constraintsFor(2, 1)).
                for (i in 0 until count) {
                    val span = (spans[i] as ItemSpan).packedValue.toInt()
                    val constraints = (capture1 as ChildConstraintsFactory).constraintsFor(mainAxisOffset, span)
                    list.add(Pair(startIndex, PackedConstraints(constraints)))
                    startIndex++
                    mainAxisOffset += span
                }
                return list
            }
            5 -> {
                val lambda1 = capture0 as Function1<Any?, Any?>
                val lambda2 = capture1 as Function1<Any?, Any?>
                // Invokes the two captured callbacks in order with the same argument; if the first
                // throws, the second is not called.
                lambda1.invoke(p1)
                lambda2.invoke(p1)
                return Unit
            }
            6 -> {
                // The incoming modifier goes first in the chain and the captured one is appended
                // after it, and the combined chain then replaces what is applied to the captured
                // node.
                val modifier = (p1 as ModifierChain).chainWith(capture1 as ModifierChain)
                (capture0 as LayoutTreeNode).applyModifier(modifier)
                return Unit
            }
            7 -> {
                val index = (p1 as Number).toInt()
                val item = (capture1 as List<*>)[index]
                return (capture0 as ItemKeySelector).invoke(item)
            }
            8 -> {
                val index = (p1 as Number).toInt()
                val item = (capture1 as List<*>)[index]
                return (capture0 as ItemKeySelector).invoke(item)
            }
            9 -> {
                val positionHolder = capture0 as PopupLayoutView
                // Installs the new positioner before asking for a refresh, so the refreshed
                // position is computed with the new provider.
                positionHolder.setPositionProvider(capture1 as PopupPositioner)
                positionHolder.refreshPosition()
                return PopupDisposeResult()
            }
            10 -> {
                val owner = capture1 as InputSessionOwner
                val callback = IndexedCallback(owner, 28)
                val adapter = capture0 as InputServiceAdapter
                // Builds a fresh session handle around the captured adapter, with a callback bound
                // to the captured owner.
                return InputSessionHandle(adapter, callback)
            }
            11 -> {
                val handle = capture0 as InputSessionHandle
                // The disposed flag and the request cleanup happen under the handle's lock, so
                // every request registered before this point is visited here.
                synchronized(handle.lock) {
                    handle.disposed = true
                    val requests = handle.requests
                    val size = requests.count
                    // The `do`/`while` loop needs at least one element, and the size check
                    // guarantees it has one.
                    if (size > 0) {
                        val items = requests.items
                        var i = 0
                        do {
                            // Requests are held weakly, so a request that has already been
                            // collected is skipped.
                            val request = (items[i] as WeakReference<*>).get() as InputRequest?
                            if (request != null) {
                                val pending = request.pending
                                if (pending != null) {
                                    // Each live request gets its pending value cancelled, and that
                                    // value is then cleared so it cannot be cancelled a second
                                    // time.
                                    request.cancel(pending)
                                    request.pending = null
                                }
                            }
                        } while (++i < size)
                    }
                    // Once every live request is cancelled, the list is emptied, and the owner's
                    // session job is cancelled after the lock is released.
                    handle.requests.clear()
                }
                (capture1 as InputSessionOwner).session.job.cancel()
                return Unit
            }
            12 -> {
                val dispatcher = capture0 as UiFrameDispatcher
                val callback = capture1 as FrameCallbackEntry
                synchronized(dispatcher.lock) {
                    // Removes the entry under the dispatcher's lock, so this removal cannot
                    // interleave with other code that uses the same lock on `pendingCallbacks`.
                    dispatcher.pendingCallbacks.remove(callback)
                }
                return Unit
            }
            13 -> {
                val clock = capture0 as ChoreographerClock
                (clock.frameSource as Choreographer).removeFrameCallback(capture1 as FrameCallbackEntry)
                return Unit
            }
            14 -> {
                val keyEvent = (p1 as KeyEventBox).nativeEvent
                // Returns `false` for any key that the check below does not match, which leaves
                // those keys for other handlers.
                var handled = false
                // Back key released while a selection is shown clears the selection
                if ((capture0 as FieldEditingState).handleState() == SelectionHandleState.Selection &&
                    keyEvent.keyCode == 4 &&
                    ValueClassChecks.sameInt(KeyEventTypes.typeOf(keyEvent), 1)
                ) {
                    (capture1 as FieldSelectionManager).deselect(null)
                    handled = true
                }
                return handled
            }
            15 -> {
                val scope = p1 as PlacementContext
                val layoutProvider = (capture1 as TextLayoutHolder).layoutProvider
                // `resolveAll` may return null, and in that case nothing is placed.
                val placements = ListOps.resolveAll(capture0 as List<*>, layoutProvider)
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val pair = placements[i] as Pair<*, *>
                        val child = pair.first as MeasuredChild
                        // A missing offset provider places the child at the packed offset 0L.
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementContext.placeAt(
                            scope,
                            child,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }
                return Unit
            }
            16 -> {
                val keyEvent = (p1 as KeyEventBox).nativeEvent
                val device: InputDevice? = keyEvent.device
                var result = false
                // D-pad keys from a physical, non-touchpad device move focus or show the keyboard
                if (device != null && device.supportsSource(513) &&
                    !device.isVirtual &&
                    ValueClassChecks.sameInt(KeyEventTypes.typeOf(keyEvent), 2) &&
                    keyEvent.source != 257
                ) {
                    // Key codes 19 to 22 are Android's D-pad up, down, left and right, and 23 is
                    // D-pad center; the first code that matches wins.
                    val isUp = FieldSupport.hasKeyCode(19, keyEvent)
                    val focusMover = capture0 as FocusMover
                    if (isUp) {
                        // The result is whatever the focus mover returns for the given direction
                        // value, so a move that fails leaves the event unhandled.
                        result = (focusMover as androidx.compose.ui.focus.b_2).d(5)
                    } else if (FieldSupport.hasKeyCode(20, keyEvent)) {
                        result = (focusMover as androidx.compose.ui.focus.b_2).d(6)
                    } else if (FieldSupport.hasKeyCode(21, keyEvent)) {
                        result = (focusMover as androidx.compose.ui.focus.b_2).d(3)
                    } else if (FieldSupport.hasKeyCode(22, keyEvent)) {
                        result = (focusMover as androidx.compose.ui.focus.b_2).d(4)
                    } else if (FieldSupport.hasKeyCode(23, keyEvent)) {
                        val keyboard = (capture1 as FieldEditingState).keyboardController
                        if (keyboard != null) {
                            (keyboard as KeyboardControllerImpl).show()
                        }
                        // The center key always counts as handled, even when there is no keyboard
                        // controller to show.
                        result = true
                    }
                }
                return result
            }
            17 -> {
                // Builds the returned object from the same two captures, with selector value 3.
                return f1_2(3, capture0, capture1)
            }
            18 -> {
                val scope = p1 as PlacementContext
                // Fixed placements are placed first and use a stored packed offset; lazy
                // placements are placed afterwards and work out their offset only at placement
                // time.
                val fixedPlacements = capture0 as ArrayList<*>?
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (i in 0 until size) {
                        val pair = fixedPlacements[i] as Pair<*, *>
                        PlacementContext.placeAt(scope, pair.first as MeasuredChild, (pair.second as PackedOffset).packedValue)
                    }
                }
                // Either list may be null, and a null list is simply skipped.
                val lazyPlacements = capture1 as ArrayList<*>?
                if (lazyPlacements != null) {
                    val size = lazyPlacements.size
                    for (i in 0 until size) {
                        val pair = lazyPlacements[i] as Pair<*, *>
                        val child = pair.first as MeasuredChild
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementContext.placeAt(
                            scope,
                            child,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }
                return Unit
            }
            19 -> {
                val builder = p1 as RouteOptionsBuilder
                val options = builder.options
                // Clears both the enter and exit animations for this navigation.
                options.enterAnim = 0
                options.exitAnim = 0
                val destination = capture0 as RouteDestination
                // Only a `RouteGraph` destination can trigger the pop-up rule below; other
                // destinations get the cleared animations and nothing else.
                if (destination is RouteGraph) {
                    val iterator = com.bumptech.glide.c_2.n(destination).iterator()
                    val controller = capture1 as RouteController
                    var inCurrentHierarchy = false
                    while (iterator.hasNext()) {
                        val item = iterator.next() as RouteDestination
                        // The current destination is read again on each iteration; if it is null,
                        // its parent is null and no item can match.
                        val current = controller.currentDestination()
                        if (item == current?.parent) {
                            inCurrentHierarchy = true
                            break
                        }
                    }
                    // Pop up to the graph's start destination when the target is not a parent of the current one
                    if (!inCurrentHierarchy) {
                        // When nothing matched, the options pop inclusively up to the id that is
                        // derived from the controller's graph.
                        builder.popUpToId = com.bumptech.glide.d_2.m(controller.graph()).id
                        builder.popUpToInclusive = true
                    }
                }
                return Unit
            }
            20 -> {
                val entry = p1 as RouteEntry
                val destination = entry.destination
                var backStackEntry: Any? = null
                // An entry without a destination yields null, so nothing is added to the back
                // stack.
                if (destination != null) {
                    val arguments: Bundle? = entry.arguments()
                    val navOptions = capture1 as RouteNavOptions
                    val navigator = capture0 as RouteNavigator
                    val target = navigator.navigate(destination, arguments, navOptions)
                    // When the navigator returns null, the result is also null.
                    if (target != null) {
                        // If the navigator kept the same destination, the incoming entry is reused
                        // as it is.
                        if (target == destination) {
                            backStackEntry = entry
                        } else {
                            val navigatorState = navigator.state()
                            val mergedArgs = target.mergedArguments(entry.arguments())
                            val controller = navigatorState.controller
                            // When the navigator redirects to another destination, a new entry is
                            // built for that target, using the merged arguments and the
                            // controller's context, host lifecycle state and view-model store.
                            backStackEntry = RouteEntryFactory.create(
                                controller.context,
                                target,
                                mergedArgs,
                                controller.hostLifecycleState(),
                                controller.viewModelStore
                            )
                        }
                    }
                }
                return backStackEntry
            }
            21 -> {
                val index = (p1 as Number).toInt()
                val item = (capture1 as List<*>)[index]
                return (capture0 as ItemKeySelector).invoke(item)
            }
            22 -> {
                val match = p1 as PatternMatch
                val firstStart = capture0 as Ref.IntRef
                // The value -1 marks "no match yet", so only the first match's start is stored,
                // while the end is overwritten by each later match.
                if (firstStart.element == -1) {
                    firstStart.element = match.span().first
                }
                // The span is inclusive, so adding 1 turns it into an exclusive end; for example,
                // a match spanning 3..5 stores 6.
                val end = match.span().last + 1
                (capture1 as Ref.IntRef).element = end
                return ""
            }
            23 -> {
                val builder = p1 as ZoomUpdateBuilder
                val spec = capture0 as ZoomUpdateSpec
                // A NaN zoom in the spec means the zoom is left unset, so the builder's zoom and
                // over-zoom are not touched.
                val zoomUnset = java.lang.Float.isNaN(spec.zoom)
                val animator = capture1 as ValueAnimator
                if (!zoomUnset) {
                    // The animator must declare values named "zoom", "panX" and "panY" for the
                    // branches that read them; otherwise the lookup does not produce a `Float`.
                    builder.zoom = animator.getAnimatedValue("zoom") as Float
                    builder.overZoom = spec.overZoom
                }
                val overPan = spec.overPan
                // An absolute pan takes priority over a scaled pan, and each branch nulls the
                // other field so that at most one of the two is set on the builder.
                if (spec.pan != null) {
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    val pan = AbsolutePoint(panX, panY)
                    builder.scaledPan = null
                    builder.pan = pan
                    builder.panRelative = false
                    builder.overPan = overPan
                } else if (spec.scaledPan != null) {
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    builder.scaledPan = ScaledPoint(panX, panY)
                    builder.pan = null
                    builder.panRelative = false
                    builder.overPan = overPan
                }
                // The notification and animation flags are copied from the spec in every case,
                // whether or not any pan or zoom was applied.
                builder.notifyChange = spec.notifyChange
                builder.notifyOnEnd = spec.notifyOnEnd
                builder.animate = spec.animate
                return Unit
            }
            24 -> {
                val change = p1 as PointerChange
                val position = change.position
                val adjuster = capture1 as SelectionAdjuster
                val holder = capture0 as SharedHolder
                val manager = holder.target as FieldSelectionManager
                var handled = false
                // A selection update needs an active manager, non-empty text and an existing
                // layout result; without all three the change is left unconsumed.
                if (manager.isActive() && manager.currentValue().annotatedText.text.length != 0) {
                    val state = manager.fieldState
                    if (state != null && state.layoutResult() != null) {
                        holder.updateSelection(manager.currentValue(), position, false, adjuster)
                        handled = true
                    }
                }
                // The pointer change is consumed only when the selection was actually updated.
                if (handled) {
                    change.consume()
                }
                return Unit
            }
            25 -> {
                val scope = p1 as MenuScope
                val manager = capture0 as FieldSelectionManager
                // A collapsed range means no characters are selected, and in that case the first
                // two items are disabled.
                val collapsed = RangeUtils.isCollapsed(manager.currentValue().selectionRange)
                val editableState: ParcelableSnapshotMutableState<*> = manager.editableState
                // The first item (`canCut`) needs both a non-collapsed selection and an editable
                // field; the second needs only the selection.
                val canCut = !collapsed && editableState.value as Boolean
                val menuState = capture1 as MenuState
                MenuScope.addItem(scope, MenuLabel(1), canCut, MenuAction(menuState, manager, 0))
                MenuScope.addItem(scope, MenuLabel(2), !collapsed, MenuAction(menuState, manager, 1))
                val canPaste: Boolean
                if (editableState.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val description: ClipDescription? =
                            (clipboard as AndroidClipboard).manager.primaryClipDescription
                        canPaste = description?.hasMimeType("text/*") ?: false
                    } else {
                        canPaste = false
                    }
                } else {
                    canPaste = false
                }
                MenuScope.addItem(scope, MenuLabel(3), canPaste, MenuAction(menuState, manager, 2))
                // The fourth item is enabled unless the selection already spans the whole text.
                val canSelectAll = RangeUtils.lengthOf(manager.currentValue().selectionRange) !=
                    manager.currentValue().annotatedText.text.length
                // For example, with the text "abc" and the selection 0..3, the length 3 equals the
                // text length, so this item is disabled.
                MenuScope.addItem(scope, MenuLabel(4), canSelectAll, MenuAction(menuState, manager, 3))
                return Unit
            }
            26 -> {
                val states = p1 as CombinedStates?
                var source = states?.source
                // A missing combined state, or a missing part of one, is treated as `IDLE`.
                if (source == null) {
                    source = StateSet.IDLE
                }
                var mediator = states?.mediator
                if (mediator == null) {
                    mediator = StateSet.IDLE
                }
                val kind = capture0 as LoadKind
                val status = LoadStatus.RESET
                // The load kind's ordinal picks which of the three state slots is replaced by
                // `RESET`: ordinal 0 replaces the first, 1 the second and 2 the third.
                val ordinal = kind.ordinal
                val updated: StateSet
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any ordinal above 2 throws instead of producing a state.
                            throw UnexpectedStateError(false, 19)
                        }
                        updated = StateSet.copyWith(source, null, null, status, 3)
                    } else {
                        updated = StateSet.copyWith(source, null, status, null, 5)
                    }
                } else {
                    updated = StateSet.copyWith(source, status, null, null, 6)
                }
                // The updated source state is combined with the mediator state by the captured
                // tracker.
                return StateTracker.combine(capture1 as StateTracker, states, updated, mediator)
            }
            27 -> {
                val resource = (capture1 as ResourceHolder).resource
                (capture0 as ResourceCleaner).release(resource)
                return Unit
            }
            28 -> {
                val accessorName = p1 as MemberName
                val member: NamedMember = capture0 as PropertyMember
                val collection: Collection<*>
                // An exact name match returns just this property member; any other name is looked
                // up in the class scope.
                if (member.name == accessorName) {
                    collection = SingleList.of(member) as Collection<*>
                } else {
                    val scope = capture1 as ClassMemberScope
                    val list = ClassMemberScope.lookupMembers(scope, accessorName)
                    // The extra members come before the regular members in the joined result.
                    collection = ListJoin.concat(ClassMemberScope.lookupExtraMembers(scope, accessorName), list)
                }
                return collection
            }
            else -> {
                // Resolves a name inside a class scope, as either a nested class or a field-backed
                // entry, and returns null when neither is found.
                val name = p1 as MemberName
                val scope = capture0 as ClassMemberScope
                // Nested class names are checked first, so a name listed there never resolves
                // through the field map.
                val isNestedClass = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val context = capture1 as ResolutionContext
                var result: Any? = null
                if (!isNestedClass) {
                    val field = (scope.fieldsByName.invoke() as Map<*, *>)[name] as JavaFieldModel?
                    if (field != null) {
                        val storage = (context.components as LoadComponents).storage
                        val initializer = ScopeLambda(scope, 2)
                        // The value is wrapped lazily with the shared storage, so it is computed
                        // only when the descriptor asks for it.
                        val lazyValue = LazyValue(storage, initializer, 0)
                        val components = context.components as LoadComponents
                        val entryStorage = components.storage
                        val annotations = kotlin.jvm.internal.m_2.L(context, field)
                        val source = components.sourceFactory.sourceFor(field)
                        result = EnumEntryDescriptor.create(entryStorage, scope.ownerClass, name, lazyValue, annotations, source)
                    }
                } else {
                    // Look up the nested class by its binary name through the class loader
                    val components = context.components as LoadComponents
                    val owner = scope.ownerClass
                    // The `!!` throws if the owner class has no class id.
                    val classId = ClassIdLookup.classIdOf(owner)!!
                    val nestedClassId = classId.createNested(name)
                    val classFinder = components.classFinder
                    val packageName = nestedClassId.packageName()
                    // Java binary names separate nested classes with '$'; for example, package
                    // `a.b` with relative name `Outer.Inner` gives `a.b.Outer$Inner`.
                    val relativeName = TextChars.swapChar(nestedClassId.relativeName().asString(), '.', '$')
                    // A root package adds no prefix, so the result is just `Outer$Inner`.
                    val className = if (!packageName.isRoot()) packageName.asString() + "." + relativeName else relativeName
                    // The class is loaded through the class finder's loader, and a failed load
                    // leaves the result null.
                    val foundClass = ClassLoading.tryLoad(classFinder.target as ClassLoader, className)
                    val javaClass = if (foundClass != null) {
                        ReflectClassModel(foundClass)
                    } else {
                        null
                    }
                    if (javaClass != null) {
                        result = LazyNestedClass(context, owner, javaClass, null)
                    }
                }
                return result
            }
        }
    }
}
