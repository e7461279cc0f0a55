/*
 * Runs one of many unrelated zero-argument bodies, each reading its inputs from the untyped fields
 * first and second and casting them to what that kind expects. Eight branches (kinds 0, 1, 3, 4,
 * 14, 16, 17 and the fallback) pass a ViewModel class, a ViewModelStore and a fragment's default
 * creation extras into one shared call and return its result. The other kinds resolve reflection
 * supertypes, functions and type arguments, build an enum descriptor, snap drag or sheet state,
 * forward values, or walk a packed set. A kind paired with the wrong argument types fails with
 * ClassCastException at its first cast.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import anchors.AnchorNode
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import annotations.AnnotationFormatting
import collection.InsertCollectionViewModel as CollectionViewModel
import collection.FragmentProvider
import collection.InsertCollectionFragment
import descriptors.ClassModel
import descriptors.FunctionModel
import app.video.enhance.EnhanceVideoViewModel
import app.video.enhance.VideoEnhancerUploadDialogFragment
import enumcodec.ArgumentTypeLambda
import enumcodec.EnumTypeDescriptor
import enumcodec.EnumTypeSerializer
import enumcodec.GeneratedDescriptor
import errors.UnmatchedBranchException
import hashing.PackedSet
import holders.DragState
import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import locals.LocalKeys
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode as UiNode
import names.Name as SimpleName
import nodes.NodeLocals
import ordinals.VarianceOrdinals
import app.viewmodel.ViewModelSupplier as OwnerProducer
import reflection.FunctionResolver
import reflection.ReflectType
import reflection.ReflectionUtil
import reflection.RenderLambdas
import reflection.SignatureMapper
import reflection.SupertypeHolder
import app.restore.AnimeVideoResultFragment
import app.restore.RestorationResultFragment
import app.restore.RestorationViewModel
import app.coroutines.CoroutineLauncher
import runtime.ReflectionError
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.lambdas.MultiSwitchLambda
import shared.PartialExpandTask
import shared.SheetPosition
import shared.SheetStateHolder
import sinks.ValueSink
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.melvovan.screen.home.list.DrawScaledClothContinuation as TemplateListViewModel
import snapshots.StateRecorder
import app.insertlayer.InsertLayerBottomSheet
import app.insertlayer.StockViewModel
import typemodel.RefinableType
import typemodel.TypeArgument
import typemodel.TypeModel
import typing.LazyTypeList
import typing.TypeRefiner

// Several small function bodies in one class; [kind] selects the one that runs.
class StockLambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Unlike the other ViewModel kinds, the store comes straight from the owner
                // wrapper's owner field, with no producer invoked. StockFragment casts the
                // returned object to StockCollectionViewModel.
                val viewModelStore = (second as StockViewModelOwner).owner.viewModelStore
                val fragment: Fragment = first as StockFragment
                return com.facebook.appevents.i_2.E(StockCollectionViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
            1 -> {
                // Here and in kinds 3, 4, 14 and 16, the store owner is obtained by invoking the
                // producer in second each time the body runs.
                val viewModelStore = ((second as OwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = first as TemplateListFragment
                return com.facebook.appevents.i_2.E(TemplateListViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
            2 -> {
                // A null type list yields an empty result. Otherwise each element is refined with
                // the TypeRefiner in second, and order and size are kept.
                val value = ((first as LazyTypeList).types as Lazy<*>).value as List<*>?
                val x = value ?: emptyList<Any?>()
                return x.map { item -> (item as RefinableType).refine(second as TypeRefiner) }
            }
            3 -> {
                val viewModelStore = ((second as OwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = first as RestorationResultFragment
                return com.facebook.appevents.i_2.E(RestorationViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
            4 -> {
                val viewModelStore = ((second as OwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = first as AnimeVideoResultFragment
                return com.facebook.appevents.i_2.E(RestorationViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
            5 -> {
                val z = first as SheetStateHolder
                // The sheet moves only when its confirmChange callback accepts PartiallyExpanded.
                // The body returns true whether or not the task was launched.
                val z2 = (z.swipeState.confirmChange as (Any?) -> Any?).invoke(SheetPosition.PartiallyExpanded) as Boolean
                if (z2) {
                    CoroutineLauncher.launch(second as TaskScope, null, null, PartialExpandTask(z, null), 3)
                }
                return true
            }
            6 -> {
                val a = first as EnumTypeSerializer
                val a_a = a.values
                val name = second as String
                val a_b = a_a.size
                // The descriptor is sized by the value count and gets one element per value name,
                // in values order, each added with flag false. For example, values A, B, C give a
                // size-3 descriptor with elements A, B, C.
                val a_c: GeneratedDescriptor = EnumTypeDescriptor(name, a_b)
                for (a_e in a_a) {
                    a_c.addElement(a_e.name, false)
                }
                return a_c
            }
            7 -> {
                val z = first as DragState
                val a = z.node as AnchorNode
                // When positionOf gives NaN for the target, offset, velocity and drag target are
                // left unchanged, and only the current value below is set.
                val z_a = z.anchors().positionOf(second)

                if (!z_a.isNaN()) {
                    // The snap moves the offset straight to the anchor position, zeroes the
                    // velocity and clears any drag target.
                    val a_a = a.state
                    (a_a.offset as ParcelableSnapshotMutableFloatState).floatValue = z_a
                    (a_a.velocity as ParcelableSnapshotMutableFloatState).floatValue = 0.0f
                    z.setDragTarget(null)
                }
                z.setCurrentValue(second)
                return Unit
            }
            8 -> {
                // Only a classifier that is a ClassModel can be mapped; any other classifier
                // throws here.
                val classifier = (first as TypeModel).typeConstructor().classifier()
                if (classifier !is ClassModel) {
                    throw ReflectionError("Supertype not a class: " + classifier)
                }

                val superclass = ReflectionUtil.toJavaClass(classifier)
                val w_a = second as SupertypeHolder
                if (superclass == null) {
                    throw ReflectionError("Unsupported superclass of " + w_a.owner + ": " + classifier)
                }

                val genericSuperclass: Type
                // If the owner's direct superclass matches, its genericSuperclass is used.
                // Otherwise the match's index in interfaces selects the same index in
                // genericInterfaces. For example, interfaces [A, B] with superclass B gives
                // genericInterfaces[1], and no match throws.
                if (w_a.owner.classInfo.jClass.superclass == superclass) {
                    genericSuperclass = w_a.owner.classInfo.jClass.genericSuperclass
                } else {
                    val interfaces = w_a.owner.classInfo.jClass.interfaces
                    val indexOfFirst = interfaces.indexOf(superclass)
                    if (indexOfFirst < 0) {
                        throw ReflectionError("No superclass of " + w_a.owner + " in Java reflection for " + classifier)
                    }
                    genericSuperclass = w_a.owner.classInfo.jClass.genericInterfaces[indexOfFirst]
                }
                return genericSuperclass
            }
            9 -> {
                val resolver = first as FunctionResolver
                val container = resolver.container
                val name = second as String
                val jvmSignature = resolver.signature

                // The name <init> selects constructors; any other name selects the functions with
                // that identifier.
                val functions: Iterable<*> = if (name == "<init>") {
                    (container.constructors() as Iterable<*>).toList()
                } else {
                    container.functions(SimpleName.identifier(name)) as Iterable<*>
                }

                val matchingFunctions = functions.filter {
                    SignatureMapper.mapSignature(it as FunctionModel).asString() == jvmSignature
                }

                // Exactly one signature match is required, so zero matches and duplicates both
                // throw. The message lists every candidate, or says that no members were found
                // when there are none.
                if (matchingFunctions.size != 1) {
                    val allFunctions = functions.joinToString("\n", transform = RenderLambdas.DESCRIPTION)
                    throw ReflectionError(("Function '" + name + "' (JVM signature: "
                            + jvmSignature + ") not resolved in " + container + ":" + (if (allFunctions.isEmpty()) " no members found" else "\n" + allFunctions)))
                }
                return matchingFunctions.single() as FunctionModel
            }
            10 -> {
                val x = (first as ReflectType).type.arguments()
                // With no arguments, the body returns early and never creates the shared lazy.
                if (x.isEmpty()) {
                    return emptyList<Any?>()
                } else {
                    // One PUBLICATION lazy is shared by all arguments. Concurrent first reads may
                    // each run the initializer, but all of them see the single value that gets
                    // stored.
                    val javaTypes = lazy(LazyThreadSafetyMode.PUBLICATION, MultiSwitchLambda(this, 7))
                    return x.mapIndexed { mapIndex, item ->
                        val objectArgument = item as TypeArgument
                        if (objectArgument.isStarProjection()) {
                            KTypeProjection.STAR
                        } else {
                            val argumentType = objectArgument.type()
                            // The Java type is only computed when a producer was given.
                            val javaType = if ((second as (() -> Any?)?) != null) ArgumentTypeLambda(mapIndex, 1, this, javaTypes) else null
                            // Each argument's ReflectType also carries its index and the shared
                            // lazy through ArgumentTypeLambda, so no Java type is computed here.
                            val type = ReflectType(argumentType, javaType)
                            // Projection ordinals 0, 1 and 2 map to INVARIANT, IN and OUT; any
                            // other ordinal throws.
                            when (VarianceOrdinals.ordinalOf(objectArgument.projectionKind())) {
                                0 -> KTypeProjection(KVariance.INVARIANT, type)
                                1 -> KTypeProjection(KVariance.IN, type)
                                2 -> KTypeProjection(KVariance.OUT, type)
                                else -> throw UnmatchedBranchException(false, 19)
                            }
                        }
                    }
                }
            }
            11 -> {
                (first as ValueSink).send(second)
                return Unit
            }
            12 -> {
                val z = first as PackedSet
                val elements = z.elements
                val metadata = z.metadata
                // m6 is the index of the last metadata word scanned. With fewer than two words it
                // is negative, and nothing is visited.
                val m6 = metadata.size - 2
                // Visits every occupied slot; each metadata word describes eight slots.
                if (m6 >= 0) {
                    var i7 = 0
                    while (true) {
                        var n_n = metadata[i7]

                        // A word fails this mask test, and is skipped whole, when none of its
                        // bytes can hold an element.
                        if (n_n.inv() shl 7 and n_n and -9187201950435737472L != -9187201950435737472L) {
                            // i8 is 8 for every word before the last and 7 for the last. With m6 =
                            // 1, word 0 gives (0-1).inv() = 0, so 8, while word 1 gives (0).inv()
                            // = -1, which shifts down to 1, so 7.
                            val i8 = 8 - (i7 - m6).inv().ushr(31)

                            var i9 = 0
                            while (i9 < i8) {
                                // A low byte under 128 marks a full slot, whose element sits at
                                // word*8 + byte. For example, word 2, byte 3 gives index 19. The
                                // word then shifts right by 8 to expose the next byte.
                                if ((n_n and 255L) < 128L) {
                                    val el = elements[(i7 shl 3) + i9]
                                    (second as StateRecorder).record(el)
                                }
                                n_n = n_n shr 8
                                i9++
                            }
                            // Only the shortened last word leaves the loop here. The i7 == m6
                            // check below ends it when that word was skipped by the mask test.
                            if (i8 != 8) {
                                break
                            }
                        }
                        if (i7 == m6) {
                            break
                        }
                        i7++
                    }
                }
                return Unit
            }
            13 -> {
                // The result is '@', then the canonical class name, then the map entries in
                // parentheses separated by ', '. An empty map gives '()' right after the name.
                return buildString {
                    append('@')
                    append((first as Class<*>).canonicalName)
                    (second as Map<*, *>).entries.joinTo(this, ", ", "(", ")", transform = AnnotationFormatting.ENTRY_STRING)
                }
            }
            14 -> {
                // The store owner comes from invoking the MultiSwitchLambda held in second.
                val viewModelStore = ((second as MultiSwitchLambda).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = first as InsertLayerBottomSheet
                return com.facebook.appevents.i_2.E(StockViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
            15 -> {
                val i = LocalKeys.compositionLocal
                // The composition local's current value is read through the node and left in the
                // ObjectRef, because the body itself returns Unit.
                val value = NodeLocals.currentValueOf(second as UiNode, i)
                (first as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            16 -> {
                // Same ViewModel class as kind 14, but here the store owner comes from invoking a
                // FragmentProvider.
                val viewModelStore = ((second as FragmentProvider).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = first as InsertCollectionFragment
                return com.facebook.appevents.i_2.E(StockViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
            17 -> {
                // Reads the provider's fragment field directly, rather than invoking the provider
                // as kind 16 does.
                val viewModelStore = (second as FragmentProvider).fragment.viewModelStore
                val fragment: Fragment = first as InsertCollectionFragment
                return com.facebook.appevents.i_2.E(CollectionViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
            else -> {
                // Any kind not listed above, including negatives and values over 17, ends here. It
                // needs a MultiSwitchLambda whose target is the upload dialog fragment.
                val viewModelStore = ((second as MultiSwitchLambda).target as VideoEnhancerUploadDialogFragment).viewModelStore
                val fragment: Fragment = first as VideoEnhancerUploadDialogFragment
                return com.facebook.appevents.i_2.E(EnhanceVideoViewModel::class, viewModelStore, fragment.defaultViewModelCreationExtras, com.bumptech.glide.d_2.r(fragment))
            }
        }
    }
}
