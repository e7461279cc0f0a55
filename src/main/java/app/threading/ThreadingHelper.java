/*
 * A TaskExecutor that sends disk work to a fixed pool of four threads and posts to the main thread
 * through a handler built on first use. It also answers whether the caller is on the main thread.
 * Handlers are asynchronous where the platform allows it.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadingHelper extends TaskExecutor {
    public final Object lock = new Object();
    /**
     * Pool threads come from NamedThreadFactory. Tasks beyond four wait in the pool's queue.
     */
    public final ExecutorService threadPool = Executors.newFixedThreadPool(4, new NamedThreadFactory());
    /**
     * This field is volatile so that the double-checked creation below shows a fully built handler
     * to every thread.
     */
    public volatile Handler mainHandler;

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        threadPool.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // The unlocked check skips the lock once the handler exists. The second check inside the
        // lock stops two threads from both creating one.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        // This compares threads rather than loopers, so it is true only on the main looper's
        // thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Handler createHandler(Looper looper) {
        // On API 28 and above, createAsync is public and used directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        // Before API 28 the async handler constructor is only reachable by reflection
        try {
            return (Handler) Handler.class.getDeclaredConstructor(
                    Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(
                    looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If reflection fails, a normal synchronous handler on the same looper is used, so
            // posting still works.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
