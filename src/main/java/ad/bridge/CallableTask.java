/*
 * Runs one of three jobs chosen by kind. Kinds 0 and 1 wait on a LaunchInfo gate, then return its
 * metadata or its fallback metadata. Any other kind sends a bundle marked fatal, with the
 * timestamp, to a FatalErrorReporter's sink and returns null. The target must match the kind, or
 * the cast throws ClassCastException.
 */
package ad.bridge;

import android.os.Bundle;

import gg.FatalErrorReporter;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;
    public final long timestamp;

    public CallableTask(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                LaunchInfo launchInfo = (LaunchInfo) this.target;
                // For kinds 0 and 1 the timestamp is the wait timeout. A zero or negative value
                // skips waiting, so the metadata is returned even if the gate never opened.
                if (!launchInfo.primaryGate.opened) {
                    long j = this.timestamp;
                    if (j > 0) {
                        launchInfo.primaryGate.await(j);
                    }
                }
                return launchInfo.getMetadata();
            case 1:
                LaunchInfo launchInfo2 = (LaunchInfo) this.target;
                if (!launchInfo2.secondaryGate.opened) {
                    long j2 = this.timestamp;
                    if (j2 > 0) {
                        launchInfo2.secondaryGate.await(j2);
                    }
                }
                return launchInfo2.getFallbackMetadata();
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((FatalErrorReporter) this.target).sink.send(bundle);
                return null;
        }
    }
}
