/*
 * An Executor that picks where a task runs based on its kind.
 */
package app.threading;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int kind;

    public DispatchExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Kind 0 posts to the main thread, and kind 1 uses the shared four-thread pool. Any other
        // kind runs the task at once on the calling thread.
        switch (this.kind) {
            case 0:
                AppExecutors.getInstance().postToMain(runnable);
                return;
            case 1:
                AppExecutors.getInstance().helper.threadPool.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
