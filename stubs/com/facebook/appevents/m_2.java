// Stand-in for Compose UI's R8-merged ComposedModifierKt (merged by R8 into a class of the Facebook SDK's
// package): t(modifier, composer) = materializeModifier.
package com.facebook.appevents;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class m_2 {
    private m_2() {
    }

    public static Modifier t(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
