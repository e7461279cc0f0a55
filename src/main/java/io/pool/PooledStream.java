/*
 * Wraps a source belonging to a pooled connection entry. On close it lowers the entry's
 * open-stream count while holding the pool's lock, and removes the entry from the pool once the
 * count reaches zero and the entry is marked for removal.
 */
package io.pool;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class PooledStream extends ForwardingSource {
    public final ConnectionPool pool;
    public final PoolEntry entry;
    public boolean closed;

    public PooledStream(Source delegate, ConnectionPool pool, PoolEntry entry) {
        super(delegate);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        // The delegate is closed before the flag check, so every call closes it; if that throws,
        // the count is left unchanged.
        super.close();
        // The flag lets only the first close lower the count.
        if (closed) return;
        closed = true;
        ConnectionPool pool = this.pool;
        PoolEntry entry = this.entry;
        // the last open stream of an entry marked for removal removes it
        synchronized (pool) {
            if (--entry.openStreams == 0 && entry.pendingRemoval) {
                pool.removeEntry(entry);
            }
        }
    }
}
