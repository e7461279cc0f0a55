// Stands in for androidx.arch.core:core-runtime's DefaultTaskExecutor thread factory (Android-only AAR):
// each pool thread is named arch_disk_io_ and its number.
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadId = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("arch_disk_io_" + threadId.getAndIncrement());
        return thread;
    }
}
