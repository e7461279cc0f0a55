// Stand-in for Compose UI's R8-renamed ComposeUiNode.Companion (internal to compose-ui, so typed loosely):
// b = Constructor, f = SetMeasurePolicy, e = SetResolvedCompositionLocals, g = SetCompositeKeyHash,
// d = SetModifier.
package h2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class k_2 {
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();

    private k_2() {
    }
}
