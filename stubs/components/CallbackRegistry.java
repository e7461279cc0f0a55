// Stand-in for an R8-renamed registry of one-argument callbacks (components.CallbackRegistry; a composable's
// DisposableEffect registers its callback into callbacks, and f1_2 kind 4 takes it out when the effect leaves).
package components;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class CallbackRegistry {
    public final List<Function1> callbacks = new CopyOnWriteArrayList<>();
}
