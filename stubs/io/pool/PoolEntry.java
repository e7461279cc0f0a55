// Stands in for OkHttp's DiskLruCache.Entry as R8 left it (its counters are internal in the served jar):
// a cache entry's key, how many of its sources are open, and whether it waits to be removed.
package io.pool;

public final class PoolEntry {
    public final String key;
    public int openStreams;
    public boolean pendingRemoval;

    public PoolEntry(String key) {
        this.key = key;
    }
}
