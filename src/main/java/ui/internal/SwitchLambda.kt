/*
 * Acts as a one-argument function whose behaviour is chosen by the integer kind given at
 * construction. Each branch casts the captured values first and second, and the call argument p,
 * to the types it expects, so a kind paired with the wrong values fails on its first cast. The
 * branches resolve a class request to a descriptor, build member resolvers, complete a future from
 * a job's outcome, draw and transform indicator and outline content, set up transition effects,
 * remove waiters when work completes, describe edit commands, and route velocity and drag deltas.
 * Branch 9 creates a kind 8 instance of this class to draw on each pass.
 */
package ui.internal

import android.os.CancellationSignal
import android.support.v4.media.session.c_2
import androidx.compose.foundation.lazy.layout.f1_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.core.app.a1_2
import animation.ContentTransitionScope
import animation.SizeTransformSpec
import animation.TransitionContent
import async.CoroutineLauncher
import async.JobHandle
import async.LaunchScope
import async.PendingCall
import async.StartMode
import async.TaskJob
import binary.KotlinBinaryClass
import builtins.BuiltInTypes
import builtins.ClassDescriptor
import cache.CacheLambda
import cache.CacheScope
import cache.DrawBlock
import callbacks.ActionCallback
import checks.Preconditions
import components.ModuleContext
import deserialized.DeserializedClass
import deserialized.ResolutionCallback
import drawing.DrawingScope
import drawing.FillStyle
import drawing.StrokeStyle
import editing.CodePointDeleteCommand
import editing.CommitTextCommand
import editing.ComposingRegionCommand
import editing.DeleteAllCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.SelectionCommand
import editing.SetComposingTextCommand
import editing.SurroundingDeleteCommand
import failures.ConversionException
import futures.ContinuationHolder
import geometry.OffsetUtils
import geometry.SizeUtils
import gestures.Axis
import gestures.ControllerHolder
import gestures.DeltaAccumulator
import gestures.DragController
import gestures.DragNode
import gestures.GestureEvent
import gestures.OffsetBox
import gestures.ScrollNode
import gestures.VelocityEvent
import graphics.BrushFill
import graphics.ColorValue
import graphics.GraphicsPath
import graphics.GraphicsUtils
import graphics.LayerScope
import graphics.OutlineShape
import graphics.PathOutline
import graphics.ShapeProvider
import insets.CombinedInsets
import insets.Insets
import io.JavaClassModel
import io.TypeToken
import app.premium.LambdaDispatch
import loading.ClassLoaderUtils
import material.IndicatorDefaults
import material.IndicatorScaling
import app.lambdas.LongStateAdapter
import material.ThumbState
import members.MemberData
import app.ui2.AppCallbackAdapter
import metadata.AppCallbackKind
import names.ClassId
import names.Name
import nodes.ContentScope
import nodes.NodeLocals
import platform.ComposeLocalDefaults
import platform.ViewConfig
import pointer.PointerChange
import app.util2.AppUtils
import requests.BringRequest
import requests.RequestQueue
import ad.bridge.AutoAiToolBinding
import editor.MessageQueue
import runtime.CompositionRunner
import runtime.EffectScope
import runtime.FrameAwaiter
import runtime.FrameClock
import runtime.ObservableState
import runtime.RunnerState
import scopes.TypeResolver
import scrollables.DragDispatcher
import scrollables.DragOwner
import scrollables.InsetsConsumer
import semantics.ActionEntry
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsProps
import semantics.SemanticsReceiver
import serialized.DeserializationComponents
import sizes.IndicatorSizes
import storage.ResolutionSource
import tracking.VelocityTracking
import transitions.AnimSpec
import transitions.AnimSpecs
import transitions.AnimatedValue
import transitions.ChildTransition
import transitions.EmptyDisposal
import transitions.TransitionEntry
import transitions.TransitionJob
import transitions.TransitionObserver
import transitions.TransitionOwner
import transitions.TransitionRegistry
import transitions.TransitionSegment
import types.TypeEntry
import types.TypeListHolder
import units.DpValue
import units.IntSizeValue
import units.VelocityUtils
import vectors.ItemVector
import velocity.PointerVelocityTracker
import waiters.FutureHolder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * The kind values 0 to 26 each have their own branch, and any other value runs the else branch;
 * first and second are read only inside the branch chosen.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(p: Any?): Any? {
    when (kind) {
      0 -> {
        // Returns a ClassDescriptor or null. A request that carries a known class is loaded by its
        // fully qualified name through the Kotlin class finder's loader; without one, the finder
        // searches by classId.
        val classRequest = p as ClassRequest
        val scope = first as PremiumResult
        // The classId always combines the scope's own package with the requested name, so only
        // classes in that package are searched.
        val classId = ClassId(scope.ownerPackage.fqName, classRequest.name)
        val resolver = second as AutoAiToolBinding
        val moduleContext = resolver.components as ModuleContext
        var knownClass = classRequest.knownClass
        val lookup = if (knownClass != null) {
          val finder = moduleContext.kotlinClassFinder
          val qualifiedName = knownClass.fqName().asString()
          // A null from loadClass leaves lookup null, so resolvedClassId is also null and the
          // binary-class path is skipped in favour of the fallback below.
          val clazz = ClassLoaderUtils.loadClass(finder.classLoader as ClassLoader, qualifiedName)
          if (clazz != null) {
            c_2.k(clazz)?.let { MessageQueue(it, 26) }
          } else {
            null
          }
        } else {
          moduleContext.kotlinClassFinder.findKotlinClass(classId)
        }
        val binaryClass = lookup?.value as KotlinBinaryClass?
        val resolvedClassId = binaryClass?.let { TypeToken.classIdOf(it.klass) }
        var result: ClassDescriptor? = null
        // Only top-level or non-local binary classes are looked up as compiled Kotlin classes
        if (resolvedClassId == null || resolvedClassId.relativeName.parent().isRoot() && !resolvedClassId.isLocal) {
          // outcome starts unresolved and becomes ResolvedDescriptor only when a binary class has
          // a CLASS header and its data reads and deserializes. Any other header kind gives
          // NoDescriptor, which returns null without trying the Java fallback. A nested or local
          // binary class skips this whole block and returns null.
          var outcome: AppUtils = UnresolvedOutcome
          if (binaryClass != null) {
            if (binaryClass.header.kind as AppCallbackKind == AppCallbackKind.CLASS) {
              val descriptorResolver = (scope.resolverContext.components as ModuleContext).descriptorResolver
              val classData = descriptorResolver.readClassData(binaryClass)
              // Missing class data leaves descriptor null, so outcome stays unresolved and control
              // reaches the Java-class fallback.
              val descriptor = if (classData == null) {
                null
              } else {
                val deserialization = descriptorResolver.components()
                val binaryClassId = TypeToken.classIdOf(binaryClass.klass)
                deserialization.classDeserializer.deserializeClass(binaryClassId, classData)
              }
              if (descriptor != null) {
                outcome = ResolvedDescriptor(descriptor)
              }
            } else {
              outcome = NoDescriptor
            }
          }
          if (outcome is ResolvedDescriptor) {
            result = outcome.descriptor
          } else if (outcome !is NoDescriptor) {
            // Any outcome other than the three expected ones raises ConversionException.
            if (outcome !is UnresolvedOutcome) {
              throw ConversionException(false, 19)
            }
            // Fall back to loading the class as a plain Java class by its binary name
            if (knownClass == null) {
              val javaFinder = moduleContext.javaClassFinder
              val packageFqName = classId.packageFqName
              // '.' separators in nested names become '$' to form the JVM binary name. For
              // example, package a.b with relative name Outer.Inner gives a.b.Outer$Inner, and in
              // the root package only the relative name is used.
              val relativeName = classId.relativeClassName.asString().replace('.', '$')
              val binaryName = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
              val clazz = ClassLoaderUtils.loadClass(javaFinder.classLoader as ClassLoader, binaryName)
              knownClass = if (clazz != null) {
                JavaClassModel(clazz)
              } else {
                null
              }
            }
            val fqName = knownClass?.fqName()
            // The class is wrapped only when its name's parent equals the scope package. For
            // example, a.b.C in package a.b yields a ModuleLambda, while a root-level name or a
            // different parent leaves result null.
            if (fqName != null && !fqName.isRoot()) {
              val parentName = fqName.parent()
              val owner = scope.ownerPackage
              if (parentName == owner.fqName) {
                result = ModuleLambda(resolver, owner, knownClass!!, null)
              }
            }
          }
        }
        return result
      }

      1 -> {
        // Looks up member data by name in the map held by first; a name missing from the map
        // returns null. A name that is found yields a resolver built on the owner's storage
        // manager, with a callback that carries a LambdaDispatch of kind 15 over the owner and
        // that member data.
        val name = p as Name
        val it = first as a1_2
        val typeInfo = (it.a as LinkedHashMap<Any?, Any?>)[name] as MemberData?
        if (typeInfo != null) {
          val owner = second as DeserializedClass
          return TypeResolver.create(
              (owner.context.components as DeserializationComponents).storageManager,
              owner,
              name,
              it.c as ResolutionSource,
              ResolutionCallback(
                  (owner.context.components as DeserializationComponents).storageManager,
                  LambdaDispatch(15, owner, typeInfo)
              ),
              BuiltInTypes.NO_SOURCE
          )
        }
        return null
      }

      2 -> {
        // Completion handler that copies a job's outcome into the holder's future. A
        // CancellationException cancels the future with true passed, any other throwable fails it,
        // and null completes it with the job's value. attemptedSetting is set in every case. The
        // holder's references are cleared only when the delegate call returns true.
        val p1 = p as Throwable?
        val it = first as ContinuationHolder
        if (p1 != null) {
          if (p1 is CancellationException) {
            it.attemptedSetting = true
            val receiver = it.future
            if (receiver != null && receiver.delegate.cancel(true)) {
              it.tag = null
              it.future = null
              it.cancellationFuture = null
            }
          } else {
            it.attemptedSetting = true
            val receiver = it.future
            if (receiver != null && receiver.delegate.setException(p1)) {
              it.tag = null
              it.future = null
              it.cancellationFuture = null
            }
          }
        } else {
          // The job's value is read only on normal completion, when no throwable was passed.
          val value = (second as JobHandle).completed()
          it.attemptedSetting = true
          val receiver = it.future
          if (receiver != null && receiver.delegate.set(value)) {
            it.tag = null
            it.future = null
            it.cancellationFuture = null
          }
        }
      }

      3 -> {
        // Returns the stored entry at this index, or computes one through the CacheLambda when the
        // slot holds null. This branch does not write the computed entry back into the list.
        val index = (p as Number).toInt()
        var entry = (first as TypeListHolder).entries.get(index) as TypeEntry?
        if (entry == null) {
          entry = (second as CacheLambda).invoke(index) as TypeEntry?
        }
        return entry
      }

      4 -> {
        // Scales the layer and moves its pivot. Nothing is changed when offset or width is NaN or
        // when width is zero, which keeps the division below from dividing by zero. For example,
        // offset 10 and width 40 give a pivot y of 50/40 = 1.25, with pivot x fixed at 0.5.
        val scope = p as LayerScope
        val offset = ((first as ThumbState).dragState.offsetState as ParcelableSnapshotMutableFloatState).floatValue
        val width = SizeUtils.width(scope.size)
        if (!offset.isNaN() && !width.isNaN() && width != 0.0f) {
          val scale = ((second as AnimatedValue).value() as Number).toFloat()
          scope.setScaleX(IndicatorScaling.scaleX(scope, scale))
          scope.setScaleY(IndicatorScaling.scaleY(scope, scale))
          scope.setTransformOrigin(GraphicsUtils.transformOrigin(0.5f, (offset + width) / width))
        }
      }

      5 -> {
        // Gives the node an order value of 1.0, uses the string in first as its description, and
        // installs a click action that runs the function in second. The action entry is created
        // with a null label.
        val receiver = p as SemanticsReceiver
        SemanticsKeys.orderKey.set(receiver, 1.0f)
        SemanticsProps.setDescription(receiver, first as String)
        val onAction = second as () -> Any?
        val callback = ActionCallback(onAction, 3)
        receiver.put(SemanticsActions.clickAction, ActionEntry(null, callback))
      }

      6 -> {
        // Draws a ring, plus an inner dot when the dot size is positive. The ring's radius is
        // reduced by half the stroke so that the stroke's outer edge lands on the indicator
        // radius. For example, a 10px radius with a 2px stroke draws at 9px, and the stroke covers
        // 8px to 10px.
        val scope = p as DrawingScope
        val strokeWidth = scope.toPx(IndicatorDefaults.strokeWidth)
        val colorState = first as ObservableState
        val color = (colorState.value as ColorValue).packed
        val outerRadius = scope.toPx(IndicatorSizes.diameter / 2f)
        val halfStroke = strokeWidth / 2f
        DrawingScope.drawCircle(scope, color, outerRadius - halfStroke, 0L, StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 108)
        val dotState = second as ObservableState
        // A dot size of zero or less skips the fill. The dot's radius also has half the stroke
        // width taken off.
        if ((dotState.value as DpValue).value.compareTo(0f) > 0) {
          DrawingScope.drawCircle(
              scope,
              (colorState.value as ColorValue).packed,
              scope.toPx((dotState.value as DpValue).value) - halfStroke,
              0L,
              FillStyle,
              108
          )
        }
      }

      7 -> {
        // Each call stores a new CombinedInsets into the consumer's state, built with the insets
        // in second first and the incoming insets second.
        val p2 = p as Insets
        val modifier = second as Insets
        val combined = CombinedInsets(modifier, p2)
        (first as InsetsConsumer).state.value = combined
      }

      8 -> {
        // The colour is read from the adapter on every draw, so colour changes show without the
        // outline being rebuilt.
        val scope = p as DrawingScope
        val color = (second as LongStateAdapter).current()
        GraphicsUtils.drawOutline(scope, first as OutlineShape, color)
      }

      9 -> {
        // Builds the outline once per cache pass from the current size and layout direction. It
        // then registers a kind 8 instance of this class as the draw block, which reuses that
        // outline and reads the colour on each draw.
        val scope = p as CacheScope
        val size = scope.drawParams.size()
        val layoutDirection = scope.drawParams.layoutDirection
        val outline = (first as ShapeProvider).createOutline(size, layoutDirection, scope)
        val colorSource = second as LongStateAdapter
        return scope.onDraw(DrawBlock(0, SwitchLambda(8, outline, colorSource)))
      }

      10 -> {
        // Chooses the animation for a size change between two content states. A state with no
        // recorded size counts as a packed size of 0. When there is no size transform, or it
        // returns null, a default spring is returned instead.
        val p2 = p as TransitionSegment
        val state = first as ContentTransitionScope
        val sizes = state.targetSizes
        val initialState = sizes.get(p2.initialState()) as ObservableState?
        val initialSize = if (initialState != null) (initialState.value as IntSizeValue).packed else 0L
        val targetState = sizes.get(p2.targetState()) as ObservableState?
        val targetSize = if (targetState != null) (targetState.value as IntSizeValue).packed else 0L
        val sizeTransform = (second as TransitionContent).sizeTransform.value as SizeTransformSpec?
        if (sizeTransform != null) {
          val spec = sizeTransform.animationSpec.invoke(IntSizeValue(initialSize), IntSizeValue(targetSize)) as AnimSpec?
          if (spec != null) {
            return spec
          }
        }
        return AnimSpecs.spring(0.0f, null, 7)
      }

      11 -> {
        // Adds the child to the registry and marks the registry active before returning an f1_2
        // built with kind 7 over the same pair.
        val p2 = p as EffectScope
        val it = first as TransitionRegistry
        val it2 = second as ChildTransition
        it.items.add(it2)
        it.activeState.value = true
        return f1_2(7, it, it2)
      }

      12 -> {
        // Starts a TransitionJob undispatched in the scope held by first. The EmptyDisposal that
        // is returned holds no reference to the launched job.
        val p1 = p as EffectScope
        val start = StartMode.UNDISPATCHED
        val p3 = second as TransitionOwner
        val block = TransitionJob(p3, null)
        CoroutineLauncher.launch(first as LaunchScope, null, start, block, 1)
        return EmptyDisposal()
      }

      13 -> {
        // This branch has no side effects and only returns an f1_2 of kind 8 over the owner and
        // observer.
        val p2 = p as EffectScope
        val p3 = first as TransitionOwner
        val p4 = second as TransitionObserver
        return f1_2(8, p3, p4)
      }

      14 -> {
        // The entry is added as soon as the effect runs, and the returned f1_2 of kind 9 gets the
        // same owner and entry.
        val p1 = p as EffectScope
        val p2 = first as TransitionOwner
        val entry = second as TransitionEntry
        p2.entries.add(entry)
        return f1_2(9, p2, entry)
      }

      15 -> {
        // Completion handler that removes this awaiter under the clock's lock. The flag is reset
        // to 0 only when the list becomes empty, and both updates happen under the same lock so
        // that they change together.
        val p1 = p as Throwable?
        val p2 = first as FrameClock
        val lock = p2.lock
        val p3 = second as FrameAwaiter
        synchronized(lock) {
          p2.awaiters.remove(p3)
          if (p2.awaiters.isEmpty()) {
            p2.awaitersFlag.set(0)
          }
        }
      }

      16 -> {
        // Completion handler that removes this pending call from the holder's waiters while
        // holding the holder's lock, whatever the cause.
        val p1 = p as Throwable?
        val holder = first as FutureHolder
        val lock = holder.lock
        val waiter = second as PendingCall
        synchronized(lock) {
          (holder.waiters as ArrayList<Any?>).remove(waiter)
        }
      }

      17 -> {
        // Records why the runner closed and moves it to ShutDown under the state lock. With no
        // cause in second, the close cause is null. Otherwise p is attached as a suppressed
        // exception unless it is null or a CancellationException. For example, cause E with p
        // IOException gives E carrying that IOException, while p CancellationException leaves E
        // unchanged.
        var p1 = p as Throwable?
        val p2 = first as CompositionRunner
        val lock = p2.stateLock
        var cause2 = second as Throwable?
        synchronized(lock) {
          if (cause2 != null) {
            if (p1 != null) {
              // a plain cancellation is not recorded as a suppressed cause
              if (p1 is CancellationException) {
                p1 = null
              }
              if (p1 != null) {
                cause2.addSuppressed(p1)
              }
            }
          } else {
            cause2 = null
          }
          p2.closeCause = cause2
          p2.stateCell.updateState(null, RunnerState.ShutDown)
        }
      }

      18 -> {
        // Formats one log line for an edit command. The line is prefixed with " > " only when cmd
        // is the same instance as first, and with three spaces otherwise. Commit and composing
        // commands show only the text length, never the text itself.
        val cmd = p as EditCommand
        val line = StringBuilder(if ((first as EditCommand) === cmd) " > " else "   ")
        val text = if (cmd is CommitTextCommand) {
          "CommitTextCommand(text.length=${cmd.annotated.text.length}, newCursorPosition=${cmd.newCursorPosition})"
        } else if (cmd is SetComposingTextCommand) {
          "SetComposingTextCommand(text.length=${cmd.annotated.text.length}, newCursorPosition=${cmd.newCursorPosition})"
        } else if (cmd is ComposingRegionCommand) {
          cmd.toString()
        } else if (cmd is SurroundingDeleteCommand) {
          cmd.toString()
        } else if (cmd is CodePointDeleteCommand) {
          cmd.toString()
        } else if (cmd is SelectionCommand) {
          cmd.toString()
        } else if (cmd is FinishComposingTextCommand) {
          "FinishComposingTextCommand()"
        } else if (cmd is DeleteAllCommand) {
          "DeleteAllCommand()"
        } else {
          // A command with no simple name is reported as an anonymous EditCommand.
          val simpleName = cmd::class.simpleName
          "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
        }
        return line.append(text).toString()
      }

      19 -> {
        // When the work completes, both the signal and the job are cancelled, whatever the cause
        // passed in.
        val p1 = p as Throwable?
        (first as CancellationSignal).cancel()
        (second as TaskJob).cancel(null)
      }

      20 -> {
        val scope = p as ContentScope
        // The content is drawn first so that the path is painted over it.
        scope.drawContent()
        DrawingScope.drawPath(scope, (first as PathOutline).path, second as BrushFill, 0.0f, null, 60)
      }

      21 -> {
        val scope = p as ContentScope
        // Same as the previous branch, except that first is already a GraphicsPath rather than an
        // outline holding one.
        scope.drawContent()
        DrawingScope.drawPath(scope, first as GraphicsPath, second as BrushFill, 0.0f, null, 60)
      }

      22 -> {
        // When the work completes, the request is taken out of the queue whatever the cause.
        val p1 = p as Throwable?
        val it = second as BringRequest
        (first as RequestQueue).remove(it)
      }

      23 -> {
        // When the work completes, the gesture event is removed from the vector stored in the
        // adapter's value.
        val p1 = p as Throwable?
        val owner = (first as AppCallbackAdapter).value as ItemVector
        owner.remove(second as GestureEvent)
      }

      24 -> {
        // Adds the pointer change to the tracker, then reads the fling limit from the view
        // configuration. The limit must be positive on both axes, or an IllegalArgumentException
        // is thrown with the value in the message.
        val p1 = p as PointerChange
        val velocityTracker = first as PointerVelocityTracker
        VelocityTracking.addChange(velocityTracker, p1)
        val node = second as DragNode
        val maxValue = (NodeLocals.currentValueOf(node, ComposeLocalDefaults.viewConfiguration) as ViewConfig).maxFlingVelocity()
        val maxVelocity = c_2.b(maxValue, maxValue)
        if (!(VelocityUtils.x(maxVelocity) > 0.0f) || !(VelocityUtils.y(maxVelocity) > 0.0f)) {
          Preconditions.throwIllegalArgument(
              "maximumVelocity should be a positive value. You specified=" + VelocityUtils.format(maxVelocity)
          )
        }
        val pointerVelocityTracker = velocityTracker.xTracker
        // Each axis tracker computes its velocity and is given the maximum for that axis.
        val xVelocity = pointerVelocityTracker.calculate(VelocityUtils.x(maxVelocity))
        val pointerVelocityTracker2 = velocityTracker.yTracker
        val velocity = c_2.b(xVelocity, pointerVelocityTracker2.calculate(VelocityUtils.y(maxVelocity)))
        // Both trackers are reset only after their velocities are computed, because clearing them
        // first would lose the samples. This makes the next gesture start from empty history.
        pointerVelocityTracker.samples.fill(null)
        pointerVelocityTracker.index = 0
        pointerVelocityTracker2.samples.fill(null)
        pointerVelocityTracker2.index = 0
        velocityTracker.lastMoveTime = 0L
        val events = node.events
        if (events != null) {
          // An axis velocity of NaN is sent as 0, and no event is offered when the node has no
          // event channel.
          val x = if (VelocityUtils.x(velocity).isNaN()) 0.0f else VelocityUtils.x(velocity)
          val y = if (!VelocityUtils.y(velocity).isNaN()) VelocityUtils.y(velocity) else 0.0f
          events.offer(VelocityEvent(c_2.b(x, y)))
        }
      }

      25 -> {
        // Turns a 2D drag delta into a single-axis delta and dispatches it. The delta is negated
        // when the direction is reversed, and then the component for the orientation is taken. For
        // example, reversed and vertical with (3, -8) gives (-3, 8) and then 8. The value returned
        // by dispatch becomes the offset, and the velocity is reset to 0.
        val delta = (p as OffsetBox).packed
        val state = second as ScrollNode
        val flipped = if (state.reverseDirection) OffsetUtils.times(delta, -1.0f) else OffsetUtils.times(delta, 1.0f)
        val deltaFromOffset = if (state.orientation == Axis.Vertical) {
          OffsetUtils.y(flipped)
        } else {
          OffsetUtils.x(flipped)
        }
        val dragState = (first as DragDispatcher).dragState
        val owner = dragState.owner as DragOwner
        val consumed = dragState.dispatch(deltaFromOffset)
        val target = owner.state
        (target.offsetState as ParcelableSnapshotMutableFloatState).floatValue = consumed
        (target.velocityState as ParcelableSnapshotMutableFloatState).floatValue = 0.0f
      }

      26 -> {
        val p1 = (p as OffsetBox).packed
        // The delta is copied with a different argument depending on whether the controller is
        // horizontal.
        val delta = if ((second as DragController).orientation == Axis.Horizontal) {
          OffsetUtils.copy(0.0f, 0.0f, 1, p1)
        } else {
          OffsetUtils.copy(0.0f, 0.0f, 2, p1)
        }
        val controller = (first as ControllerHolder).controller
        // source is set before either path, so both paths read the same value.
        controller.source = 1
        val handler = controller.handler
        // The handler is used only when the scroll state can move in at least one direction;
        // otherwise the controller scrolls directly.
        if (handler != null && (controller.scrollState.canScrollForward() || controller.scrollState.canScrollBackward())) {
          handler.applyToScroll(delta, controller.source, controller.performer)
        } else {
          DragController.performScroll(controller, controller.scrollScope, delta, 1)
        }
      }

      else -> {
        // Takes the accumulated drag and sets it to zero before calling second with it, so the
        // same amount is never delivered twice. For example, a pending value of 12.5 is passed on
        // and pending becomes 0.
        val dragElapsedMillis = (p as Number).toLong()
        val accumulator = first as DeltaAccumulator
        val dragPx = accumulator.pending
        accumulator.pending = 0.0f
        (second as (Any?) -> Any?).invoke(dragPx)
      }
    }

    // Branches without their own return end here and yield Unit.
    return Unit
  }
}
