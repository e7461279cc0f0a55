/*
 * Builds background and click modifiers by handing off to BackgroundKt and Foundation. The int
 * mask arguments work as default flags: a set bit replaces the matching argument with a fixed
 * value (a rectangle shape, enabled true, or a null label or role) before the call. c decides how
 * an Indication is wired. Node-factory indications, or none, go straight into clickable. Any other
 * indication is layered through e_2.a ahead of the click handler when an interaction source
 * exists.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.Role;

import composebridge.Foundation;

import kotlin.jvm.functions.Function0;

public abstract class a_2 {
    public static Modifier a(Modifier modifier, Brush brush, RoundedCornerShape cornerShape, int mask) {
        // Bit 2 of mask discards cornerShape, so mask 2 gives a rectangle and mask 0 keeps the
        // rounded shape.
        Shape outline = (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : cornerShape;
        return BackgroundKt.background(modifier, brush, outline, 1.0F);
    }

    public static final Modifier b(Modifier modifier, long color, Shape outline) {
        return Foundation.background(modifier, color, outline);
    }

    public static final Modifier c(Modifier modifier, MutableInteractionSource interactionSource, Indication indicationSource,
            boolean enabled, String label, Role role, Function0 onClick) {
        Modifier element;
        // Node-factory indications are passed to clickable as they are.
        if (indicationSource instanceof IndicationNodeFactory) {
            IndicationNodeFactory nodeSource = (IndicationNodeFactory) indicationSource;
            element = Foundation.clickable(Modifier.Companion, interactionSource, nodeSource, enabled, label, role, onClick);
        } else if (indicationSource == null) {
            element = Foundation.clickable(Modifier.Companion, interactionSource, null, enabled, label, role, onClick);
        } else {
            // With an interaction source, e_2.a draws the indication on that source and clickable
            // runs without one. With no source, clickable receives the indication itself.
            Modifier empty = Modifier.Companion;
            element = interactionSource != null
                    ? e_2.a(empty, interactionSource, indicationSource)
                            .then(Foundation.clickable(Modifier.Companion, interactionSource, null, enabled, label, role, onClick))
                    : Foundation.clickable(empty, null, indicationSource, enabled, label, role, onClick);
        }
        // The click element is built on an empty modifier and appended after the caller's chain,
        // so the caller's modifiers come first.
        return modifier.then(element);
    }

    public static Modifier d(Modifier modifier, MutableInteractionSource interactionSource, Indication indicationSource,
            boolean enabled, Role role, Function0 onClick, int mask) {
        // The label is always null here. Mask 4 forces enabled and mask 0x10 drops the role, so
        // mask 0x14 with enabled false still gives an enabled click with no role.
        return c(modifier, interactionSource, indicationSource, (mask & 4) != 0 ? true : enabled, null,
                (mask & 0x10) != 0 ? null : role, onClick);
    }

    public static Modifier e(Modifier modifier, boolean enabled, String label, Function0 onClick, int mask) {
        // This uses different bits than d: mask 1 forces enabled and mask 2 clears the label, and
        // no role is passed.
        boolean isEnabled = (mask & 1) != 0 ? true : enabled;
        String clickLabel = (mask & 2) != 0 ? null : label;
        return Foundation.clickable(modifier, isEnabled, clickLabel, null, onClick);
    }

    public static Modifier f(Modifier modifier, MutableInteractionSource interactionSource, Function0 onClick) {
        return Foundation.combinedClickable(modifier, interactionSource, onClick);
    }
}
