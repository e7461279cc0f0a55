// Stand-in for Compose foundation's R8-renamed PrefetchRequest (lazy layout internals; the desktop jar
// keeps it internal): b(scope) runs the request within the scope's time budget and says whether work is left.
package androidx.compose.foundation.lazy.layout;

public interface o1_2 {
    boolean b(a_2 scope);
}
