package androidx.compose.foundation;

import com.facebook.appevents.m_2;

import functions.Action;

import graphics.DefaultShapes;
import graphics.OutlineShape;
import graphics.PaintBrush;

import indication.ClickableFactory;
import indication.IndicationNodeSource;
import indication.IndicationSource;

import interaction.InteractionHub;

import semantics.AccessRole;

import shape.RoundedShape;

import androidx.compose.foundation.lazy.layout.EmptyModifier;
import ui.ModifierChain;

/**
 * Static helpers that append background and click modifiers to a modifier chain.
 */
public abstract class a_2 {
    /**
     * Bit 2 of mask means no shape was supplied, so the rectangle is used in place of cornerShape.
     * Color is passed as 0 because the brush does the painting.
     */
    public static ModifierChain a(ModifierChain modifier, PaintBrush brush, RoundedShape cornerShape, int mask) {
        OutlineShape outline = (mask & 2) != 0 ? DefaultShapes.RECTANGLE : cornerShape;
        return modifier.then(new BackgroundElement(0L, brush, 1.0F, outline, 1));
    }

    /**
     * Solid-color background with no brush.
     */
    public static final ModifierChain b(ModifierChain modifier, long color, OutlineShape outline) {
        return modifier.then(new BackgroundElement(color, null, 1.0F, outline, 2));
    }

    public static final ModifierChain c(ModifierChain modifier, InteractionHub interactionSource, IndicationSource indicationSource,
            boolean enabled, String label, AccessRole role, Action onClick) {
        ModifierChain element;
        // Node-based or absent indication fits inside one ClickableElement. Any other indication
        // kind is attached as its own modifier ahead of the clickable.
        if (indicationSource instanceof IndicationNodeSource) {
            IndicationNodeSource nodeSource = (IndicationNodeSource) indicationSource;
            element = new ClickableElement(interactionSource, nodeSource, enabled, label, role, onClick);
        } else if (indicationSource == null) {
            element = new ClickableElement(interactionSource, null, enabled, label, role, onClick);
        } else {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // With an interaction source, the indication is chained before a ClickableElement with
            // no indication. Without one, the click setup is built through m_2.j.
            element = interactionSource != null
                    ? e_2.a(empty, interactionSource, indicationSource)
                            .then(new ClickableElement(interactionSource, null, enabled, label, role, onClick))
                    : m_2.j(empty, new b_2(indicationSource, enabled, label, role, onClick));
        }
        return modifier.then(element);
    }

    public static ModifierChain d(ModifierChain modifier, InteractionHub interactionSource, IndicationSource indicationSource,
            boolean enabled, AccessRole role, Action onClick, int mask) {
        // Mask bit 4 forces enabled to true and bit 0x10 drops the role. The label is always null
        // here.
        return c(modifier, interactionSource, indicationSource, (mask & 4) != 0 ? true : enabled, null,
                (mask & 0x10) != 0 ? null : role, onClick);
    }

    public static ModifierChain e(ModifierChain modifier, boolean enabled, String label, Action onClick, int mask) {
        // Mask bit 1 forces enabled to true and bit 2 drops the label.
        boolean isEnabled = (mask & 1) != 0 ? true : enabled;
        String clickLabel = (mask & 2) != 0 ? null : label;
        return m_2.j(modifier, new ClickableFactory(isEnabled, clickLabel, null, onClick));
    }

    public static ModifierChain f(ModifierChain modifier, InteractionHub interactionSource, Action onClick) {
        // Enabled is always true and every optional argument other than the interaction source and
        // onClick is null.
        return modifier.then(new CombinedClickableElement(interactionSource, true, null, null, onClick, null, null, null));
    }
}
