/*
 * Builds a Compose screen with a single on/off switch wired to a view model, alongside standalone
 * helpers: a wait for secondary-button presses, a routine that picks a reflection Caller for a
 * Kotlin property getter or setter, and small checks for long addition, long-to-int narrowing,
 * file URIs, date-field bounds and text ranges after a deletion. On the screen path, VelvaVelRoute
 * collects the view model's state flow into ColdAccount, which shows it and sends switch changes
 * back to setVelvaVelEnabled. The file-level suppression lets the reflection helper reach internal
 * members of the Kotlin reflection library. The helpers share no state and can be called in any
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.velvavel.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier as JavaModifier
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.jvm.internal.JVM_STATIC
import kotlin.reflect.jvm.internal.JvmPropertySignature
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.calls.CallerImpl
import kotlin.reflect.jvm.internal.calls.InternalUnderlyingValOfInlineClass
import kotlin.reflect.jvm.internal.calls.ThrowingCaller
import kotlin.reflect.jvm.internal.calls.createValueClassAwareCallerIfNeeded
import kotlin.reflect.jvm.internal.calls.getInlineClassUnboxMethod
import kotlin.reflect.jvm.internal.calls.toInlineClass
import kotlin.reflect.jvm.internal.calls.coerceToExpectedReceiverType
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import org.koin.androidx.compose.koinViewModel
import ixvelio.app.remove.R
import velvavel.VelvaVelUiState
import velvavel.VelvaVelViewModel

/**
 * Screen that lets the user switch VelvaVel on or off.
 */
@Composable
fun ColdAccount(
    uiState: VelvaVelUiState,
    onExit: () -> Unit,
    onVelvaVelCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed light grey background covers the whole list, and the caller's modifier is applied
    // to this surface.
    Surface(
        modifier = modifier,
        color = Color(0xFFF4F4F4),
    ) {
        // The lazy list, with 16 dp padding and spacing, holds four items in order: back button,
        // description, toggle row and warning.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item {
                IconButton(onClick = onExit) {
                    // With a null content description, accessibility services announce no text for
                    // this icon.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }

            item {
                Text(
                    text = stringResource(R.string.velvavel_description),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            item {
                // The switch shows on only when the state is Enabled and off for any other state.
                // Changes go to the callback instead of being applied here, so the switch moves
                // only after the view model's state updates.
                ToggleRow(
                    title = stringResource(R.string.velvavel_toggle_label),
                    checked = uiState is VelvaVelUiState.Enabled,
                    onCheckedChange = onVelvaVelCheckedChange,
                )
            }

            item {
                // The warning uses the theme's error colour so that it stands apart from the
                // description above.
                Text(
                    text = stringResource(R.string.velvavel_warning),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/**
 * Binds [ColdAccount] to the state of a [VelvaVelViewModel].
 */
@Composable
fun VelvaVelRoute(
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: VelvaVelViewModel = koinViewModel(),
) {
    // collectAsState recomposes this route each time the view model's uiState flow emits, so the
    // screen follows its latest value.
    val uiState by viewModel.uiState.collectAsState()
    // The method reference passes each requested Boolean straight to setVelvaVelEnabled.
    ColdAccount(
        uiState = uiState,
        onExit = onExit,
        onVelvaVelCheckedChange = viewModel::setVelvaVelEnabled,
        modifier = modifier,
    )
}

/**
 * Draws a full-width row with a title and a Switch and keeps no state of its own, so checked must
 * come from the caller, who must also update it.
 */
@Composable
fun ToggleRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        // The clickable comes before the padding, so the touch area includes the padding. A click
        // sends the inverted value, for example false when checked is true.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCheckedChange(!checked) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // Weight 1 gives the title all the width the switch leaves over, which pushes the
            // switch to the row's end.
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f),
            )
            // Switch reports its new value itself, so it gets the callback unchanged.
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}

/**
 * Waits for an event in which the secondary button is pressed and every change went down,
 * and returns the first change of that event.
 */
suspend fun AwaitPointerEventScope.awaitFirstRightClickDown(): PointerInputChange {
    // The loop runs until a matching event arrives. Events that don't match are skipped without
    // being consumed here.
    while (true) {
        // In the Main pass children see the event before their parents, so the isConsumed check
        // below catches changes a child handler already took.
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Every change must be a fresh press, up before and down now, that nobody consumed. If any
        // pointer was already down, for example when a second finger joins, the whole event is
        // ignored.
        if (event.buttons.isSecondaryPressed &&
            event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
        ) {
            // Only the first change is returned, even when the event holds several pointers.
            return event.changes[0]
        }
    }
}

/**
 * Chooses how a reflected property getter or setter is invoked: by calling a JVM accessor method,
 * by reading or writing a field, or by unboxing an inline class value. Each comes in a bound or
 * unbound form, depending on whether the reference carries a receiver, and the result is then
 * wrapped for value-class handling.
 */
internal fun KPropertyImpl.Accessor<*, *>.computeCallerForAccessor(isGetter: Boolean): Caller<*> {
    // Local properties have no JVM member to call, so they get a caller that throws.
    if (KDeclarationContainerImpl.LOCAL_PROPERTY_SIGNATURE.matches(property.signature)) {
        return ThrowingCaller
    }

    // The @JvmStatic check separates static members of such properties from other statics in the
    // branches below.
    fun isJvmStaticProperty(): Boolean =
        property.descriptor.annotations.hasAnnotation(JVM_STATIC)

    fun isNotNullProperty(): Boolean =
        !TypeUtils.isNullableType(property.descriptor.type)

    // Picks a field reader or writer. Instance fields come first, then static fields of @JvmStatic
    // properties, then other static fields. Setters also receive whether the property type is
    // non-nullable.
    fun computeFieldCaller(field: Field): CallerImpl<Field> = when {
        !JavaModifier.isStatic(field.modifiers) ->
            if (isGetter) {
                if (isBound) CallerImpl.FieldGetter.BoundInstance(field, boundReceiver)
                else CallerImpl.FieldGetter.Instance(field)
            } else {
                if (isBound) CallerImpl.FieldSetter.BoundInstance(field, isNotNullProperty(), boundReceiver)
                else CallerImpl.FieldSetter.Instance(field, isNotNullProperty())
            }
        isJvmStaticProperty() ->
            if (isGetter) {
                if (isBound) CallerImpl.FieldGetter.BoundJvmStaticInObject(field)
                else CallerImpl.FieldGetter.JvmStaticInObject(field)
            } else {
                if (isBound) CallerImpl.FieldSetter.BoundJvmStaticInObject(field, isNotNullProperty())
                else CallerImpl.FieldSetter.JvmStaticInObject(field, isNotNullProperty())
            }
        else ->
            if (isGetter) CallerImpl.FieldGetter.Static(field)
            else CallerImpl.FieldSetter.Static(field, isNotNullProperty())
    }

    // The mapped JVM signature decides the lookup. Kotlin properties search for their accessor by
    // name and descriptor, Java fields use the field, Java getter/setter pairs use those methods,
    // and mapped properties use their stored signatures.
    val caller: Caller<*> = when (val jvmSignature = RuntimeTypeMapper.mapPropertySignature(property.descriptor)) {
        is JvmPropertySignature.KotlinProperty -> {
            // When the requested accessor doesn't exist, for example the setter of a val,
            // accessorSignature becomes null and the no-accessor branch below is taken.
            val accessorSignature = jvmSignature.signature.run {
                if (isGetter) {
                    if (hasGetter()) getter else null
                } else if (hasSetter()) {
                    setter
                } else {
                    null
                }
            }
            // Name and descriptor are stored as indexes, so they are resolved through the name
            // resolver before the container is searched.
            val accessor = accessorSignature?.let {
                property.container.findMethodBySignature(
                    jvmSignature.nameResolver.getString(it.name),
                    jvmSignature.nameResolver.getString(it.desc),
                )
            }
            when {
                // With no accessor method, an internal underlying property of an inline class is
                // read through that class's unbox method. Any other property falls back to its
                // backing field, and having neither is an internal error.
                accessor == null -> {
                    if (InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(property.descriptor) &&
                        property.descriptor.visibility == DescriptorVisibilities.INTERNAL
                    ) {
                        val inlineClass = property.descriptor.containingDeclaration.toInlineClass()
                            ?: throw KotlinReflectionInternalError(
                                "Underlying property of inline class $property should have a field"
                            )
                        val unboxMethod = inlineClass.getInlineClassUnboxMethod(property.descriptor)
                        if (isBound) InternalUnderlyingValOfInlineClass.Bound(unboxMethod, boundReceiver)
                        else InternalUnderlyingValOfInlineClass.Unbound(unboxMethod)
                    } else {
                        val field = property.javaField
                            ?: throw KotlinReflectionInternalError("No accessors or field is found for property $property")
                        computeFieldCaller(field)
                    }
                }
                // Non-static accessors need a receiver, either bound into the caller or passed at
                // call time.
                !JavaModifier.isStatic(accessor.modifiers) ->
                    if (isBound) CallerImpl.Method.BoundInstance(accessor, boundReceiver)
                    else CallerImpl.Method.Instance(accessor)
                // Static accessors of @JvmStatic properties get their own caller kinds, separate
                // from the plain static ones below.
                isJvmStaticProperty() ->
                    if (isBound) CallerImpl.Method.BoundJvmStaticInObject(accessor)
                    else CallerImpl.Method.JvmStaticInObject(accessor)
                else ->
                    if (isBound) CallerImpl.Method.BoundStatic(accessor, false, boundReceiver)
                    else CallerImpl.Method.Static(accessor)
            }
        }
        is JvmPropertySignature.JavaField -> computeFieldCaller(jvmSignature.field)
        is JvmPropertySignature.JavaMethodProperty -> {
            // Java method properties always supply a getter, but asking for a setter they lack
            // throws.
            val method = if (isGetter) {
                jvmSignature.getterMethod
            } else {
                jvmSignature.setterMethod
                    ?: throw KotlinReflectionInternalError(
                        "No source found for setter of Java method property: ${jvmSignature.getterMethod}"
                    )
            }
            if (isBound) CallerImpl.Method.BoundInstance(method, boundReceiver)
            else CallerImpl.Method.Instance(method)
        }
        is JvmPropertySignature.MappedKotlinProperty -> {
            // A mapped property asked for its setter throws when it has no setter signature.
            val accessorSignature = if (isGetter) {
                jvmSignature.getterSignature
            } else {
                jvmSignature.setterSignature
                    ?: throw KotlinReflectionInternalError("No setter found for property $property")
            }
            // The accessor is searched by the signature's plain name and descriptor, with no name
            // resolver involved.
            val accessor = property.container.findMethodBySignature(
                accessorSignature.signature.name,
                accessorSignature.signature.desc,
            ) ?: throw KotlinReflectionInternalError("No accessor found for property $property")
            JavaModifier.isStatic(accessor.modifiers)
            return if (isBound) CallerImpl.Method.BoundInstance(accessor, boundReceiver)
            else CallerImpl.Method.Instance(accessor)
        }
    }

    // Callers that reach this line are wrapped so that value-class arguments and results are
    // handled for the accessor's descriptor.
    return caller.createValueClassAwareCallerIfNeeded(descriptor, false)
}

/**
 * The receiver is read from the accessor's owning property, so a getter and setter of the same
 * reference share one receiver.
 */
internal val KPropertyImpl.Accessor<*, *>.boundReceiver: Any?
    get() {
        val property = property
        return property.boundReceiver
    }

/**
 * A new formatter is built on each call, so callers never share one. The US locale fixes English
 * month abbreviations and the AM/PM marker, and the pattern gives month, day, four-digit year,
 * then 12-hour time with seconds.
 */
fun dateTimeFormat(): SimpleDateFormat {
    val pattern = "MMM d, yyyy" + " " + "h:mm:ss a"
    return SimpleDateFormat(pattern, Locale.US)
}

/**
 * Adds two values, throwing if the result overflows.
 */
fun safeAdd(val1: Long, val2: Long): Long {
    // Long addition wraps silently on overflow, so the check below inspects the signs of the
    // wrapped sum.
    val sum = val1 + val2
    // Overflow happened only if both inputs share a sign and the sum's sign differs. For example,
    // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so val1 xor sum is negative while val1 xor val2
    // is non-negative.
    if ((val1 xor sum) < 0L && (val1 xor val2) >= 0L) {
        throw ArithmeticException("The calculation caused an overflow: $val1 + $val2")
    }
    return sum
}

fun safeToInt(value: Long): Int {
    // The range is checked before narrowing because toInt keeps only the low 32 bits: 2147483648
    // would otherwise become -2147483648.
    if (Int.MIN_VALUE.toLong() > value || value > Int.MAX_VALUE.toLong()) {
        throw ArithmeticException("Value cannot fit in an int: $value")
    }
    return value.toInt()
}

/**
 * Only file-scheme URIs convert. Others fail with IllegalArgumentException from require, and so
 * does a null path, from requireNotNull.
 */
fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    val path = requireNotNull(path) { "Uri path is null: $this" }
    return File(path)
}

/**
 * Returns where [target] ends up after the text in [deleted] is removed.
 */
fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
    var start = target.start
    var end = target.end
    // The overlap test treats ranges as half-open, so ranges that only touch do not overlap. For
    // example, target 5..8 and deleted 8..10 fall through both branches unchanged.
    if (deleted.start < target.end && target.start < deleted.end) {
        // The ranges overlap
        if (deleted.start <= target.start && target.end <= deleted.end) {
            // The target lies inside the deleted text, so it collapses to an empty range at the
            // deletion point.
            start = deleted.start
            end = start
        } else if (target.start <= deleted.start && deleted.end <= target.end) {
            // The deleted text lies inside the target, so only the end moves back by its length:
            // target 2..10 minus deleted 4..6 gives 2..8.
            end -= deleted.length
        } else {
            val deletedStart = deleted.start
            // If the deletion starts after the target's start, the target keeps its head and ends
            // where the deletion begins: target 2..6 with deleted 4..9 gives 2..4.
            if (start >= deleted.end || deletedStart > start) {
                end = deleted.start
            } else {
                // Otherwise the deletion covers the target's head: target 4..9 with deleted 2..6
                // gives start 2 and end 9 - 4 = 5.
                start = deleted.start
                end -= deleted.length
            }
        }
    } else if (end > deleted.start) {
        // Without overlap, an end past the deletion start means the target lies wholly after it,
        // so both ends shift left: target 10..12 with deleted 2..5 gives 7..9.
        start -= deleted.length
        end -= deleted.length
    }
    return TextRange(start, end)
}

fun verifyValueBounds(fieldType: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
    // Both bounds are inclusive, so a value equal to lowerBound or upperBound passes.
    if (value < lowerBound || value > upperBound) {
        // The exception carries the field type's name together with the rejected value and both
        // bounds.
        throw IllegalFieldValueException(fieldType.name, value, lowerBound, upperBound)
    }
}
