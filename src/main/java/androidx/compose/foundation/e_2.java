package androidx.compose.foundation;

import com.facebook.appevents.m_2;

import components.ComposedModifierLambda;

import indication.DefaultIndication;
import indication.IndicationNodeSource;
import indication.IndicationSource;

import interaction.InteractionHub;

import state.CompositionLocalKey;

import ui.ModifierChain;

public abstract class e_2 {
    /**
     * Composition local that defaults to DefaultIndication.INSTANCE.
     */
    public static final CompositionLocalKey a;

    static {
        DefaultIndication defaultIndication = DefaultIndication.INSTANCE;
        a = new CompositionLocalKey(defaultIndication);
    }

    /**
     * A null indication returns the chain unchanged. Node-based sources become an
     * IndicationModifierElement, and any other source goes through a composed modifier.
     */
    public static final ModifierChain a(ModifierChain modifier, InteractionHub interactionSource, IndicationSource indicationSource) {
        if (indicationSource == null) {
            return modifier;
        }
        if (indicationSource instanceof IndicationNodeSource) {
            return modifier.then(new IndicationModifierElement(interactionSource, (IndicationNodeSource) indicationSource));
        }
        return m_2.j(modifier, new ComposedModifierLambda(3, indicationSource, interactionSource));
    }
}
