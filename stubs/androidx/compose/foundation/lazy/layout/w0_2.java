// Stand-in for Compose foundation's R8-renamed LazyLayoutPrefetchState (lazy layout internals): the state
// a traversable prefetch node carries; d is its prefetch handle provider while its lazy layout is in the
// composition (a0_2 kind 1 clears it when the layout leaves).
package androidx.compose.foundation.lazy.layout;

public final class w0_2 {
    public Object d;
}
