/*
 * A Runnable that does one of two jobs on a shared ModuleRegistry, chosen by caseIndex. Case 0 is
 * a consumer loop that takes messages off the registry's queue and hands each one to
 * ModuleRegistry.handleMessage. It clears the registry's running flag when the queue stays idle.
 * Any other index destroys adapters and cancels the registry's future when no work is pending.
 */
package ad.bridge;

import app.melvovan.compose.SharedHelpers;

import java.util.concurrent.TimeUnit;

public final class NativeMessageWorker implements Runnable {
    public final int caseIndex;
    public final ModuleRegistry owner;

    public NativeMessageWorker(ModuleRegistry owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            default: {
                SharedHelpers.destroyAdapters();
                ModuleRegistry registry = owner;
                // Pending work or no future means nothing is cancelled. Otherwise the future is
                // cancelled without interrupting a running task, then set to null so a later check
                // finds none.
                if (registry.hasPendingWork() || registry.future == null) {
                    return;
                }

                if (!registry.future.isCancelled()) {
                    registry.future.cancel(false);
                }

                registry.future = null;
            } break;

            case 0: {
                while (true) {
                    try {
                        JsonMap message = null;
                        // Waits up to 60 seconds, and null means the wait timed out.
                        message = (JsonMap) this.owner.queue.poll(60, TimeUnit.SECONDS);
                        if (message != null) {
                            ModuleRegistry.handleMessage(this.owner, message);
                        } else {
                            // The queue is checked again under its own lock, so the worker stops
                            // only if the queue is still empty at that moment.
                            synchronized (this.owner.queue) {
                                if (owner.queue.peek() == null) {
                                    owner.running = false;
                                    return;
                                }
                            }
                        }
                        continue;
                    } catch (InterruptedException e) {
                        SdkLog.log("Native messages thread was interrupted: " + e.toString(), 0, 0, true);
                        continue;
                    }
                }
            }
        }
    }
}
