/*
 * Holds the composition local that supplies the current Indication and applies an Indication to a
 * modifier. A null indication leaves the modifier unchanged, a node factory becomes an
 * IndicationModifierElement, and anything else goes through IndicationKt.indication.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.Modifier;

public abstract class e_2 {
    /**
     * Taken from IndicationKt.getLocalIndication when the class loads.
     */
    public static final ProvidableCompositionLocal a;

    static {
        DefaultDebugIndication defaultIndication = DefaultDebugIndication.INSTANCE;
        a = IndicationKt.getLocalIndication();
    }

    public static final Modifier a(Modifier modifier, MutableInteractionSource interactionSource, Indication indicationSource) {
        if (indicationSource == null) {
            return modifier;
        }
        if (indicationSource instanceof IndicationNodeFactory) {
            return modifier.then(new IndicationModifierElement(interactionSource, (IndicationNodeFactory) indicationSource));
        }
        return IndicationKt.indication(modifier, interactionSource, indicationSource);
    }
}
