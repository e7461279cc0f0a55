// Stands in for androidx.arch.core:core-runtime's TaskExecutor (Android-only AAR): the base class of the
// task executors, which run work on a disk thread and post it to the main thread.
package androidx.arch.core.executor;

public abstract class TaskExecutor {
    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();
}
