// Stand-in for Compose foundation's R8-renamed LazyLayoutPrefetchState (lazy layout internals): the state
// a traversable prefetch node carries; the tree calls none of its members.
package androidx.compose.foundation.lazy.layout;

public final class w0_2 {
}
