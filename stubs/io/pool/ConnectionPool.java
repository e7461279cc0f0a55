// Stands in for OkHttp's DiskLruCache as R8 left it (removeEntry is internal in the served jar): the
// entries by key; removeEntry drops one.
package io.pool;

import java.util.LinkedHashMap;

public final class ConnectionPool {
    public final LinkedHashMap<String, PoolEntry> entries = new LinkedHashMap<>();

    public synchronized boolean removeEntry(PoolEntry entry) {
        return entries.remove(entry.key) != null;
    }
}
