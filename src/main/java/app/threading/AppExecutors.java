/*
 * A lazily created singleton TaskExecutor that sends every call through one ThreadingHelper.
 * Static executors let callers post to the main thread or the helper's pool through the plain
 * Executor interface. Main-thread posts share the helper's lazily built handler.
 */
package app.threading;

import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

public final class AppExecutors extends TaskExecutor {
    public static final DispatchExecutor mainExecutor = new DispatchExecutor(0);
    public static final DispatchExecutor backgroundExecutor = new DispatchExecutor(1);
    /**
     * This field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    public static volatile AppExecutors instance;
    public final ThreadingHelper helper = new ThreadingHelper();

    /**
     * The fast path returns without locking. Otherwise the class lock ensures that racing callers
     * create only one instance.
     */
    public static AppExecutors getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppExecutors.class) {
            if (instance == null) {
                instance = new AppExecutors();
            }
        }
        return instance;
    }

    /**
     * This repeats the helper's lazy setup using the helper's own lock and field, so both paths
     * create and reuse a single main-looper handler.
     */
    public final void postToMain(Runnable runnable) {
        ThreadingHelper threadingHelper = this.helper;
        if (threadingHelper.mainHandler == null) {
            Object obj = threadingHelper.lock;
            synchronized (obj) {
                if (threadingHelper.mainHandler == null) {
                    threadingHelper.mainHandler = ThreadingHelper.createHandler(
                            Looper.getMainLooper());
                }
            }
        }
        threadingHelper.mainHandler.post(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        helper.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        postToMain(runnable);
    }

    @Override
    public boolean isMainThread() {
        return helper.isMainThread();
    }
}
