// Part of the e1.d_2 stand-in: ComposableLambdaImpl is internal to the Compose runtime (public to Java).
package e1;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

final class LambdaImpl {
    private LambdaImpl() {
    }

    static ComposableLambda create(int key, boolean tracked, Object block) {
        return new ComposableLambdaImpl(key, tracked, ComposableInvoker.of(block));
    }

    static void update(ComposableLambda lambda, Object block) {
        ((ComposableLambdaImpl) lambda).update(ComposableInvoker.of(block));
    }
}
