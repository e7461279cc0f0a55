// Stand-in for a Compose foundation lazy-layout holder (R8-renamed d0_2, lazy layout internals): d is what it holds
// while its lazy layout is in the composition; a0_2 kind 0 clears it when the layout leaves.
package androidx.compose.foundation.lazy.layout;

public final class d0_2 {
    public Object d;
}
