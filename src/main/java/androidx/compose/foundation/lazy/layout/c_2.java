/*
 * Continuation that resumes d_2.n: invokeSuspend stores the result in b, sets the top bit of d,
 * and calls n again with itself.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class c_2 extends ContinuationImpl {
    public Continuation a;
    public Object b;
    public int d;
    public final d_2 c;

    public c_2(d_2 owner, Continuation completion) {
        super(completion);
        c = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        d |= 0x80000000;
        return c.n(this);
    }
}
