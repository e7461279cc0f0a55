/*
 * Two unrelated jobs share one lambda type, and the meaning of each field depends on variant. For
 * drawing, function is the visibility check, first is the image, second is the colour filter and
 * flag mirrors the image. For field access, function is a PropertyAccessor, first and second are
 * LazyFlags and flag selects a getter over a setter.
 */
package app.ui.composables

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import app.reflect.LazyFlag
import app.reflect.PropertyAccessor
import app.reflect.calls.BoundInstanceFieldGetter
import app.reflect.calls.BoundInstanceFieldSetter
import app.reflect.calls.BoundStaticFieldGetter
import app.reflect.calls.BoundStaticFieldSetter
import app.reflect.calls.FieldCaller
import app.reflect.calls.FieldGetter
import app.reflect.calls.FieldSetter
import app.reflect.descriptors.DeclarationWithContainer
import app.reflect.deserialized.DeserializedProperty
import app.reflect.metadata.ProtoFlags
import app.reflect.resolve.DescriptorChecks
import app.reflect.util.Receivers
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Variant 0 draws the handle image after the content; any other variant builds a caller for a field.
 */
class FieldAccessorFactory(
    private val function: Function<*>,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * A static caller is returned only for a static field that the companion rule does not force
     * to instance access; every other case gets an instance caller, bound to the accessor's
     * receiver when the accessor is bound.
     */
    fun createFieldCaller(field: Field): FieldCaller {
        val accessor = function as PropertyAccessor
        val descriptor = accessor.property.descriptor
        val containingDeclaration = (descriptor as DeclarationWithContainer).containingDeclaration
        val isCompanion = DescriptorChecks.isCompanionObject(containingDeclaration)
        val isNotNull = first as LazyFlag
        val isGetter = flag
        // Fields of such companions are always accessed as instance fields.
        val alwaysInstance = isCompanion && run {
            // A companion qualifies when its outer declaration is neither of kind 2 nor kind 5, or
            // when the property is a DeserializedProperty whose proto has ProtoFlags set.
            val outer = containingDeclaration.containingDeclaration
            !DescriptorChecks.isKind(outer, 2) && !DescriptorChecks.isKind(outer, 5) ||
                descriptor is DeserializedProperty && ProtoFlags.isSet(descriptor.proto)
        }
        if (!alwaysInstance && Modifier.isStatic(field.modifiers)) {
            // If second's flag is true, static callers use true and 1, or the bound static forms
            // when the accessor is bound; if it is false, unbound callers with false and 2 are
            // used whether or not the accessor is bound.
            return if ((second as LazyFlag).get()) {
                if (isGetter) {
                    if (accessor.isBound) BoundStaticFieldGetter(field, false) else FieldGetter(field, true, 1)
                } else {
                    if (accessor.isBound) BoundStaticFieldSetter(field, isNotNull.get(), false) else FieldSetter(field, isNotNull.get(), true, 1)
                }
            } else {
                if (isGetter) FieldGetter(field, false, 2) else FieldSetter(field, isNotNull.get(), false, 2)
            }
        }
        // Unbound instance callers take true and 0; setters in every branch take first's flag,
        // which is read only when a setter is built.
        return if (isGetter) {
            if (accessor.isBound) BoundInstanceFieldGetter(field, Receivers.boundReceiver(accessor)) else FieldGetter(field, true, 0)
        } else {
            if (accessor.isBound) {
                BoundInstanceFieldSetter(field, isNotNull.get(), Receivers.boundReceiver(accessor))
            } else {
                FieldSetter(field, isNotNull.get(), true, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = argument as ContentDrawScope
                scope.drawContent()
                // Content is drawn first in every case; the handle is drawn on top only when the
                // check returns true at draw time.
                if ((function as () -> Boolean)()) {
                    val isLeft = flag
                    val colorFilter = second as ColorFilter
                    val image = first as ImageBitmap
                    if (isLeft) {
                        // The default pivot of scale is the area centre, so an x scale of -1
                        // mirrors the image horizontally within the same bounds.
                        scope.scale(-1.0f, 1.0f) {
                            scope.drawImage(image, colorFilter = colorFilter)
                        }
                    } else {
                        scope.drawImage(image, colorFilter = colorFilter)
                    }
                }
                return Unit
            }
            else -> return createFieldCaller(argument as Field)
        }
    }
}
