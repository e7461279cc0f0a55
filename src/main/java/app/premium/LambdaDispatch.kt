package app.premium

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
// Imports of the cut kinds (see there): collections.ArrayUtils, CollectionSizes, CollectionUtilsKt, EmptyList, ListBuilders,
// core.Pair2, errors.ConversionException, flow.MutableStateFlow, javadescriptors.JavaConstructorDescriptor,
// javaresolve.ResolverComponents, reflectjava.JavaMethod, ad.bridge.AutoAiToolBinding, sequences.FilteringSequence,
// sequences.SequenceUtils, textfield.SelectionHandle, types.KotlinType.
import kotlin.Unit
import functions.Action
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry as BackStackEntry
import app.nav.NavigatorState
import app.editor.RemoveTextWireUiState
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment
import java.util.Objects
// The owner producers of the view-model kinds: the tree's StockViewModelOwner (kind 0 the activity, 1 the
// fragment) for each screen's, and the crop screen's FragmentProvider.
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModelOwner as EditorOwnerProducer
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModelOwner as ResultOwnerProducer
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModelOwner as EditBackgroundOwnerProducer
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModelOwner as GalleryOwnerProducer
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModelOwner as GraphicOwnerProducer
import ixvelio.app.remove.screen.removebg.crop.FragmentProvider as CropOwnerProducer
import ixvelio.app.remove.screen.removebg.RemoveBgViewModel as RemoveBackgroundEditorViewModel
import ixvelio.app.remove.screen.removebg.RemoveBgViewModel as RemoveBackgroundSharedViewModel
import background.home.RemoveBackgroundViewModel as BackgroundViewModel
import app.eraser.EraserViewModel as VelvaVelResultViewModel

// Several small lambdas share this class: `kind` selects the body, `receiver` and
// `capture` hold the values the lambda captured.
class LambdaDispatch : Lambda<Any?>, Action {

    /**
     * kind must be 0 to 28 for a named branch; any other value runs the final branch, which builds
     * InsertLayerViewModel for the stock gallery.
     */
    @JvmField val kind: Int
    /**
     * The types of receiver and capture depend on kind, and each branch casts them. A pairing that
     * doesn't match kind throws ClassCastException when invoke runs, not when the object is built.
     */
    @JvmField val receiver: Any?
    @JvmField val capture: Any?

    constructor(kind: Int, receiver: Any?, capture: Any?) : super(0) {
        this.kind = kind
        this.receiver = receiver
        this.capture = capture
    }

    /**
     * Always builds kind 1, with the navigator state as receiver and the fragment as capture.
     */
    constructor(capture: Fragment, backStackEntry: BackStackEntry, navigatorState: NavigatorState) : super(0) {
        this.kind = 1
        this.receiver = navigatorState
        this.capture = capture
    }

    /**
     * Branches that only act for their side effect return Unit. The others return the value they
     * build.
     */
    override fun invoke(): Any? {
        val unit = Unit
        return when (kind) {

            // Cut to build early (nothing in the tree constructs kind 0): feature.FeatureOwnerProducer, FeatureFragment and FeatureViewModel are not in the tree.
            0 -> throw IllegalStateException("LambdaDispatch kind 0 is not in the build")
//            0 -> {
//                // The view model store comes from the owner held by capture, not from this
//                // fragment. Creation extras come from the receiver fragment, so the view model
//                // lives as long as that owner.
//                val viewModelStore = ((capture as feature.FeatureOwnerProducer).owner as FeatureFragment).viewModelStore
//                val fragment: Fragment = receiver as FeatureFragment
//                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
//                val scope = com.bumptech.glide.d_2.r(fragment)
//                com.facebook.appevents.i_2.E(FeatureViewModel::class, viewModelStore,
//                        defaultViewModelCreationExtras, scope)
//            }

            1 -> {
                val navigatorState = receiver as NavigatorState
                // Every back stack entry in the current value of the transitions-in-progress flow
                // is marked complete.
                for (entry in navigatorState.transitionsInProgress.value as Iterable<BackStackEntry>) {
                    // The toString calls run only when FragmentManager verbose logging is enabled.
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Objects.toString(entry)
                        Objects.toString(capture as Fragment)
                    }
                    navigatorState.markTransitionComplete(entry)
                }
                unit
            }

            // The annotation's fqName is looked up among the built-in classes, and that class's
            // default type is returned.
            // Cut to build early (nothing in the tree constructs kind 2): kotlin-reflect's resolver internals (javaresolve.ResolverComponents, javaannotations.AnnotationDescriptor) are are not in the tree.
            2 -> throw IllegalStateException("LambdaDispatch kind 2 is not in the build")
//            2 -> ((receiver as AutoAiToolBinding).components as ResolverComponents).module.builtIns
//                    .getBuiltInClassByFqName((capture as javaannotations.AnnotationDescriptor).fqName).defaultType

            // Cut to build early (nothing in the tree constructs kind 3): Compose foundation's text selection internals (selection.SelectionManager, textfield.SelectionHandle, runtime.ValueState, units.PackedSize, geometry.PackedOffset, common.Offsets) are are not in the tree.
            3 -> throw IllegalStateException("LambdaDispatch kind 3 is not in the build")
//            3 -> {
//                val fieldSize = ((capture as runtime.ValueState).value as units.PackedSize).packedValue
//                val manager = receiver as selection.SelectionManager
//                val dragPosition = manager.dragPosition()
//                // Packed form of an unspecified offset
//                var position = 9205357640488583168L
//                // Each missing piece leaves position at the unspecified value. That covers no drag
//                // position, null or empty text, no dragging handle, and no layout result.
//                if (dragPosition != null) {
//                    val state = manager.state
//                    val text = if (state != null) state.textDelegate.text else null
//                    if (text != null && text.text.length != 0) {
//                        val handle = manager.draggingHandle.value as SelectionHandle?
//                        if (handle != null) {
//                            val rawOffset = when (handle) {
//                                // The selection packs two offsets into one Long: the start in the
//                                // high 32 bits and the end in the low 32 bits. For example,
//                                // 0x0000000500000009 gives start 5 and end 9, so Cursor and
//                                // SelectionStart read 5 and SelectionEnd reads 9.
//                                SelectionHandle.Cursor, SelectionHandle.SelectionStart -> manager.currentValue().selection shr 32
//                                SelectionHandle.SelectionEnd -> manager.currentValue().selection and 0xffffffffL
//                                else -> throw ConversionException(false, 19)
//                            }
//                            val offset = rawOffset.toInt()
//                            val layoutState = manager.state
//                            if (layoutState != null) {
//                                val layoutProxy = layoutState.layoutResult()
//                                if (layoutProxy != null) {
//                                    val textState = manager.state
//                                    if (textState != null) {
//                                        val currentText = textState.textDelegate.text
//                                        if (currentText != null) {
//                                            // The selection offset is in original-text
//                                            // coordinates. It is mapped to transformed coordinates
//                                            // before the layout is asked for a line, because the
//                                            // layout works on the text it lays out.
//                                            val transformedOffset = com.facebook.internal.q0.t(
//                                                    manager.offsetMapping.originalToTransformed(offset), 0,
//                                                    currentText.text.length)
//                                            val dragX = geometry.PackedOffset.x(layoutProxy.toInnerPosition(dragPosition.packedValue))
//                                            val layoutResult = layoutProxy.value
//                                            val line = layoutResult.lineForOffset(transformedOffset)
//                                            val lineLeft = layoutResult.lineLeft(line)
//                                            val lineRight = layoutResult.lineRight(line)
//                                            // The line's left and right bounds are passed
//                                            // smaller-first, whichever of the two is larger.
//                                            val x = com.facebook.internal.q0.s(dragX, Math.min(lineLeft, lineRight),
//                                                    Math.max(lineLeft, lineRight))
//                                            // A packed field size of 0 always lets the position
//                                            // through. Otherwise the drag point must lie within
//                                            // half the field width of x.
//                                            if (units.PackedSize.equalsPacked(fieldSize, 0L)
//                                                    || !(Math.abs(dragX - x) > (fieldSize shr 32).toInt() / 2)) {
//                                                val paragraphs = layoutResult.multiParagraph
//                                                val lineTop = paragraphs.lineTop(line)
//                                                // y is the vertical middle of the line. For example,
//                                                // lineTop 40 and lineBottom 60 give 40 + 20 / 2 =
//                                                // 50.
//                                                position = common.Offsets.pack(x, (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop)
//                                            }
//                                        }
//                                    }
//                                }
//                            }
//                        }
//                    }
//                }
//                geometry.PackedOffset(position)
//            }

            // Cut to build early (nothing in the tree constructs kind 4): Compose UI's focus.FocusTargetNode and kotlin.jvm.internal.c0_2 are not in the tree.
            4 -> throw IllegalStateException("LambdaDispatch kind 4 is not in the build")
//            4 -> {
//                val focusProperties = (capture as focus.FocusTargetNode).fetchFocusProperties()
//                (receiver as kotlin.jvm.internal.c0_2).a = focusProperties
//                unit
//            }

            // Cut to build early (nothing in the tree constructs kind 5): kotlin-reflect's deserialized.MemberDeserializer, DeserializationComponents, common.ComponentsHolder, metadata.PropertyProto are not in the tree.
            5 -> throw IllegalStateException("LambdaDispatch kind 5 is not in the build")
//            5 -> {
//                val holder = (receiver as deserialized.MemberDeserializer).context as common.ComponentsHolder
//                (holder.components as deserialized.DeserializationComponents).annotationLoader
//                        .loadConstant(capture as metadata.PropertyProto, holder.nameResolver as names.NameResolver)
//            }

            // Cut to build early (nothing in the tree constructs kind 6): kotlin-reflect's descriptors.Annotated and app.compose.ScreenHelpers.withAnnotations are not in the tree.
            6 -> throw IllegalStateException("LambdaDispatch kind 6 is not in the build")
//            6 -> {
//                val annotations = (capture as descriptors.Annotated).annotations
//                app.compose.ScreenHelpers.withAnnotations(receiver as AutoAiToolBinding, annotations)
//            }

            // Cut to build early (nothing in the tree constructs kind 7): kotlin-reflect's annotations.Annotations and app.compose.ScreenHelpers.withAnnotations are not in the tree.
            7 -> throw IllegalStateException("LambdaDispatch kind 7 is not in the build")
//            7 -> app.compose.ScreenHelpers.withAnnotations(receiver as AutoAiToolBinding, capture as annotations.Annotations)

            // Cut to build early (nothing in the tree constructs kind 8): kotlin-reflect's javascopes.PackageScope, javaresolve.PackageFragmentProvider, reflectjava.JavaPackage are not in the tree.
            8 -> throw IllegalStateException("LambdaDispatch kind 8 is not in the build")
//            8 -> javascopes.PackageScope((receiver as javaresolve.PackageFragmentProvider).context,
//                    capture as reflectjava.JavaPackage)

            9 -> {
                // Branches 9 to 12 all take their store from the same producer through invoke().
                // Their four view models therefore share one store and differ only by class.
                val viewModelStore = ((capture as EditorOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as RemoveBackgroundMainEditorFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(RemoveBackgroundEditorViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            10 -> {
                val viewModelStore = ((capture as EditorOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as RemoveBackgroundMainEditorFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(BackgroundViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            11 -> {
                val viewModelStore = ((capture as EditorOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as RemoveBackgroundMainEditorFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(app.removebg.RemoveBackgroundViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            12 -> {
                val viewModelStore = ((capture as EditorOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as RemoveBackgroundMainEditorFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                // Branch 22 requests this same class through a different producer. Whether the two
                // get the same instance depends on both producers yielding the same owner.
                com.facebook.appevents.i_2.E(RemoveBackgroundSharedViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            // Cut to build early (nothing in the tree constructs kind 13): kotlin-reflect's javascopes.ClassMemberScope, reflectjava, javaresolve, typeresolve, typeattributes, jvmnames internals are not in the tree.
            13 -> throw IllegalStateException("LambdaDispatch kind 13 is not in the build")
//            13 -> {
//                val memberScope = receiver as javascopes.ClassMemberScope
//                val declaredConstructors = memberScope.jClass.klass.declaredConstructors
//                val constructorSequence = ArrayUtils.asSequence(declaredConstructors)
//                // Passing false to FilteringSequence keeps only the constructors that
//                // SyntheticFilter rejects.
//                val syntheticFilter = reflectjava.SyntheticFilter.INSTANCE
//                val collection = SequenceUtils.toList(SequenceUtils.map(
//                        FilteringSequence(constructorSequence, false, syntheticFilter),
//                        reflectjava.ConstructorMapper.INSTANCE)) as Collection<*>
//                // list is filled with one descriptor per constructor that is kept. collection1
//                // points at it unless the empty case below replaces it.
//                val list = ArrayList<Any?>(collection.size)
//                var collection1: Collection<*> = list
//                val context = memberScope.context
//                val classDescriptor = memberScope.ownerDescriptor
//                for (item in collection) {
//                    val constructor = item as reflectjava.JavaConstructor
//                    val annotations = kotlin.jvm.internal.m_2.L(context, constructor)
//                    val components = context.components as ResolverComponents
//                    val descriptor = JavaConstructorDescriptor.create(classDescriptor, annotations, false,
//                            components.sourceElementFactory.source(constructor))
//                    val size = classDescriptor.declaredTypeParameters.size
//                    val typeQualifiers = context.typeQualifiers
//                    val typeParameterResolver = typeresolve.LazyTypeParameterResolver(context, descriptor, constructor, size)
//                    val childContext = AutoAiToolBinding(components, typeParameterResolver, typeQualifiers as core.LazyValue)
//                    val member = constructor.member
//                    var genericParameterTypes = member.genericParameterTypes
//                    val valueParameters: List<*>
//                    // A constructor with no parameters skips both the inner-class trimming and the
//                    // annotation-count checks.
//                    if (genericParameterTypes.size == 0) {
//                        valueParameters = EmptyList.INSTANCE
//                    } else {
//                        val declaringClass = member.declaringClass
//                        // Constructors of inner classes take the outer instance as a hidden first parameter
//                        if (declaringClass.declaringClass != null
//                                && !Modifier.isStatic(declaringClass.modifiers)) {
//                            // This drops the first generic parameter type. For example, types
//                            // [Outer, int] become [int].
//                            genericParameterTypes = ArrayUtils.copyOfRange(1, genericParameterTypes.size,
//                                    genericParameterTypes) as Array<Type>
//                        }
//                        var parameterAnnotations = member.parameterAnnotations
//                        // There must be at least one annotation array per parameter type, or the
//                        // parameters cannot be paired up.
//                        if (parameterAnnotations.size < genericParameterTypes.size) {
//                            throw IllegalStateException("Illegal generic signature: $member")
//                        }
//                        // Extra annotation arrays are trimmed from the front, so the last ones
//                        // line up with the types. For example, 3 arrays against 2 types keeps the
//                        // arrays at indices 1 and 2.
//                        if (parameterAnnotations.size > genericParameterTypes.size) {
//                            parameterAnnotations = ArrayUtils.copyOfRange(parameterAnnotations.size
//                                    - genericParameterTypes.size, parameterAnnotations.size,
//                                    parameterAnnotations) as Array<Array<Annotation>>
//                        }
//                        valueParameters = constructor.getValueParameters(genericParameterTypes, parameterAnnotations,
//                                member.isVarArgs)
//                    }
//                    val resolvedParameters = javascopes.ValueParameterResolver.resolve(childContext, descriptor, valueParameters)
//                    val classTypeParameters: Collection<*> = classDescriptor.declaredTypeParameters
//                    val typeParameters = constructor.typeParameters
//                    // The capacity falls back to 10 when the size of typeParameters is not known.
//                    val constructorTypeParameters = ArrayList<Any?>(CollectionSizes.collectionSizeOrDefault(typeParameters, 10))
//                    for (typeParameter in typeParameters) {
//                        val resolved = (childContext.typeParameterResolver as javaresolve.TypeParameterResolver)
//                                .resolveTypeParameter(typeParameter as reflectjava.JavaTypeParameter)
//                        // Every type parameter of the constructor must resolve. A null from the
//                        // resolver throws here.
//                        constructorTypeParameters.add(resolved!!)
//                    }
//                    // The constructor's own type parameters come first, followed by the class's
//                    // type parameters.
//                    val allTypeParameters = CollectionUtilsKt.plus(constructorTypeParameters, classTypeParameters)
//                    val visibility = com.bumptech.glide.e_2.P(modifiers.ModifierUtils.visibilityOf(constructor))
//                    descriptor.initializeGeneric(resolvedParameters.descriptors as List<*>, visibility, allTypeParameters)
//                    // Constructors read through reflection are marked as having unstable parameter
//                    // names. The annotation default constructor below is marked stable instead.
//                    descriptor.setHasStableParameterNames(false)
//                    descriptor.setHasSynthesizedParameterNames(resolvedParameters.hasSynthesizedNames)
//                    descriptor.setReturnType(classDescriptor.defaultType)
//                    list.add(descriptor)
//                }
//                val jClass = memberScope.jClass
//                val captureContext = capture as AutoAiToolBinding
//                ((captureContext.components as ResolverComponents).syntheticPartsProvider as synthetic.SyntheticPartsProvider)
//                        .generateConstructors(classDescriptor, list)
//                val captureComponents = captureContext.components as ResolverComponents
//                // With no constructors at all, an annotation class gets one built from its
//                // methods. For any other class, collection1 becomes empty because
//                // listOfNotNull(null) is empty.
//                if (list.isEmpty()) {
//                    val klass = jClass.klass
//                    val annotation = klass.isAnnotation
//                    klass.isInterface
//                    // Only annotation classes get a default constructor built from their methods
//                    val defaultConstructor = if (!annotation) {
//                        null
//                    } else {
//                        val descriptor = JavaConstructorDescriptor.create(classDescriptor,
//                                annotations.EmptyAnnotations.INSTANCE, true,
//                                (context.components as ResolverComponents).sourceElementFactory.source(jClass))
//                        val parameters: List<*>
//                        if (annotation) {
//                            val methods = jClass.methods()
//                            val annotationParameters = ArrayList<Any?>(methods.size)
//                            val attributes = typeattributes.TypeAttributeFactory.createDefault(2, true, null, 2)
//                            val iterable: Iterable<*> = methods
//                            val valueMethods = ArrayList<Any?>()
//                            val otherMethods = ArrayList<Any?>()
//                            for (method in iterable) {
//                                // The member named DEFAULT_MEMBER_NAME is set aside so that it can
//                                // take parameter index 0.
//                                if ((method as JavaMethod).name() == jvmnames.AnnotationNames.DEFAULT_MEMBER_NAME) {
//                                    valueMethods.add(method)
//                                    continue
//                                }
//                                otherMethods.add(method)
//                            }
//                            valueMethods.size
//                            val valueMethod = CollectionUtilsKt.firstOrNull(valueMethods) as JavaMethod?
//                            val typeResolver = context.typeResolver as androidx.core.app.a1_2
//                            if (valueMethod != null) {
//                                val returnType = valueMethod.returnType()
//                                val types: Pair2
//                                // For an array-typed member, both the array type and its element
//                                // type are passed. For any other type, only the type is passed,
//                                // with null in second place.
//                                if (returnType is reflectjava.JavaArrayType) {
//                                    types = Pair2(typeResolver.v(returnType, attributes, true),
//                                            typeResolver.w(returnType.componentType, attributes))
//                                } else {
//                                    types = Pair2(typeResolver.w(returnType, attributes), null)
//                                }
//                                memberScope.addAnnotationValueParameter(annotationParameters, descriptor, 0, valueMethod,
//                                        types.first as KotlinType, types.second as KotlinType?)
//                            }
//                            // The other members are numbered after the default member when there
//                            // is one. For example, value, a and b get indices 0, 1 and 2, while a
//                            // and b alone get 0 and 1.
//                            val indexShift = if (valueMethod != null) 1 else 0
//                            var index = 0
//                            for (method in otherMethods) {
//                                val otherMethod = method as JavaMethod
//                                memberScope.addAnnotationValueParameter(annotationParameters, descriptor, index + indexShift,
//                                        otherMethod, typeResolver.w(otherMethod.returnType(), attributes), null)
//                                index++
//                            }
//                            parameters = annotationParameters
//                        } else {
//                            parameters = Collections.emptyList<Any?>()
//                        }
//                        descriptor.setHasSynthesizedParameterNames(false)
//                        var visibility = classDescriptor.visibility
//                        // If the class visibility is PROTECTED_STATIC, the constructor gets
//                        // PROTECTED_AND_PACKAGE instead.
//                        if (visibility == jvmnames.JavaVisibilities.PROTECTED_STATIC) {
//                            visibility = jvmnames.JavaVisibilities.PROTECTED_AND_PACKAGE
//                        }
//                        descriptor.initialize(parameters, visibility)
//                        descriptor.setHasStableParameterNames(true)
//                        descriptor.setReturnType(classDescriptor.defaultType)
//                        descriptor
//                    }
//                    collection1 = ListBuilders.listOfNotNull(defaultConstructor) as Collection<*>
//                }
//                // Signature enhancement runs on whichever list was chosen above: the reflected
//                // constructors, the annotation default constructor, or an empty list.
//                CollectionUtilsKt.toList(captureComponents.signatureEnhancement.enhanceSignatures(captureContext, collection1))
//            }

            // Cut to build early (nothing in the tree constructs kind 14): kotlin-reflect's javaresolve.ResolverComponents and javascopes.JavaPackageFragment are not in the tree.
            14 -> throw IllegalStateException("LambdaDispatch kind 14 is not in the build")
//            14 -> {
//                val finder = ((receiver as AutoAiToolBinding).components as ResolverComponents).finder
//                val packageFqName = (capture as javascopes.JavaPackageFragment).javaPackage.fqName
//                null
//            }

            // Cut to build early (nothing in the tree constructs kind 15): kotlin-reflect's deserialization.DeserializedClass, deserialized.DeserializationComponents, metadata.EntryProto (its one maker, ui/internal/SwitchLambda, is still excluded) are are not in the tree.
            15 -> throw IllegalStateException("LambdaDispatch kind 15 is not in the build")
//            15 -> {
//                val deserializedClass = receiver as deserialization.DeserializedClass
//                val annotationLoader = (deserializedClass.context.components as deserialized.DeserializationComponents).annotationLoader
//                val entry = capture as metadata.EntryProto
//                // The loaded annotations are copied into a List before being returned.
//                CollectionUtilsKt.toList(annotationLoader.loadAnnotations(deserializedClass.protoContainer, entry) as Iterable<*>)
//            }

            // Cut to build early (nothing in the tree constructs kind 16): tools.ToolOwnerProducer, ToolFragment and ToolViewModel are not in the tree.
            16 -> throw IllegalStateException("LambdaDispatch kind 16 is not in the build")
//            16 -> {
//                val viewModelStore = (capture as tools.ToolOwnerProducer).owner.viewModelStore
//                val fragment: Fragment = receiver as tools.ToolFragment
//                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
//                val scope = com.bumptech.glide.d_2.r(fragment)
//                com.facebook.appevents.i_2.E(tools.ToolViewModel::class, viewModelStore,
//                        defaultViewModelCreationExtras, scope)
//            }

            // Cut to build early (nothing in the tree constructs kind 17): deserialization.ResultOwnerProducer, tools.ToolResultFragment and ToolResultViewModel are not in the tree.
            17 -> throw IllegalStateException("LambdaDispatch kind 17 is not in the build")
//            17 -> {
//                val viewModelStore = ((capture as deserialization.ResultOwnerProducer).owner as tools.ToolResultFragment).viewModelStore
//                val fragment: Fragment = receiver as tools.ToolResultFragment
//                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
//                val scope = com.bumptech.glide.d_2.r(fragment)
//                com.facebook.appevents.i_2.E(tools.ToolResultViewModel::class, viewModelStore,
//                        defaultViewModelCreationExtras, scope)
//            }

            18 -> {
                val intValue = (capture as RemoveTextWireUiState).message
                val activity = receiver as MainEditorActivity
                // messageRes is a string resource id, resolved against the activity before the
                // message is shown.
                val string = activity.getString(intValue)
                activity.showLoadingMessage(string)
                unit
            }

            // Cut to build early (nothing in the tree constructs kind 19): kotlin-reflect's types.DeferredType and typechecker.TypeRefiner are not in the tree.
            19 -> throw IllegalStateException("LambdaDispatch kind 19 is not in the build")
//            19 -> {
//                val type = ((capture as types.DeferredType).computation as Action).invoke() as KotlinType
//                receiver as typechecker.TypeRefiner
//                type
//            }

            20 -> {
                val viewModelStore = (capture as EditorOwnerProducer).owner.viewModelStore
                val fragment: Fragment = receiver as VelvaVelEditorFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(velvavel.VelvaVelEditorViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            21 -> {
                val viewModelStore = (capture as ResultOwnerProducer).owner.viewModelStore
                val fragment: Fragment = receiver as VelvaVelResultFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(VelvaVelResultViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            22 -> {
                // The store is obtained through invoke() here, while branch 23 reads the
                // producer's owner directly.
                val viewModelStore = ((capture as CropOwnerProducer).invoke()
                        as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as CropImageFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(RemoveBackgroundSharedViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            23 -> {
                val viewModelStore = (capture as CropOwnerProducer).owner.viewModelStore
                val fragment: Fragment = receiver as CropImageFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(ixvelio.app.remove.screen.removebg.crop.CropViewModel::class,
                        viewModelStore, defaultViewModelCreationExtras, scope)
            }

            24 -> {
                val viewModelStore = (capture as EditBackgroundOwnerProducer).owner
                        .viewModelStore
                val fragment: Fragment = receiver as EditBackgroundFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel::class,
                        viewModelStore, defaultViewModelCreationExtras, scope)
            }

            25 -> {
                // Branches 25, 27 and the final branch request InsertLayerViewModel through
                // invoke() on their producers. Branches 26 and 28 read owner directly for their
                // own view models.
                val viewModelStore = ((capture as GalleryOwnerProducer)
                        .invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(app.insertlayer.StockViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            26 -> {
                val viewModelStore = (capture as GalleryOwnerProducer).owner
                        .viewModelStore
                val fragment: Fragment = receiver as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel::class,
                        viewModelStore, defaultViewModelCreationExtras, scope)
            }

            27 -> {
                val viewModelStore = ((capture as GraphicOwnerProducer)
                        .invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(app.insertlayer.StockViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }

            28 -> {
                val viewModelStore = (capture as GraphicOwnerProducer).owner
                        .viewModelStore
                val fragment: Fragment = receiver as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(app.home.PremiumViewModel::class,
                        viewModelStore, defaultViewModelCreationExtras, scope)
            }

            else -> {
                val viewModelStore = ((capture as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModelOwner)
                        .invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = receiver as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(fragment)
                com.facebook.appevents.i_2.E(app.insertlayer.StockViewModel::class, viewModelStore,
                        defaultViewModelCreationExtras, scope)
            }
        }
    }
}
