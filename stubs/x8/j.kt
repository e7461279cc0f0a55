// Stand-in for WorkManager's R8-renamed SettableFuture (androidx.work.impl.utils.futures, Android-only
// AAR internals): a future completed once, j(value) with a value, k(error) with an error.
package x8

import java.util.concurrent.CompletableFuture

class j<V> : CompletableFuture<V>() {
    fun j(value: V): Boolean = complete(value)

    fun k(error: Throwable): Boolean = completeExceptionally(error)
}
