/*
 * ThreadLocal whose initial value for each thread depends on type. Type 0 gives an HTTP date
 * formatter, type 1 a PathMeasure, types 2 and 3 a Path, type 4 a four-element float array, and
 * any other type a UI dispatcher context tied to the calling thread's Looper. Each thread builds
 * its own object on its first get, so these mutable objects need no locking while they stay on
 * their thread.
 */
package network;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.SimpleDateFormat;
import java.util.Locale;

import platform.AndroidUiDispatcher;

import okhttp3.internal._UtilJvmKt;

public final class ThreadLocalValues extends ThreadLocal {
    public final int type;

    public ThreadLocalValues(int i) {
        this.type = i;
    }

    // Each type supplies a different per-thread value.
    @Override
    public final Object initialValue() {
        switch (this.type) {
            case 0:
                // The pattern fits the fixed GMT form of HTTP dates with English day and month
                // names, and non-lenient parsing rejects out-of-range fields instead of rolling
                // them over.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(_UtilJvmKt.UTC);
                return simpleDateFormat;
            case 1:
                return new PathMeasure();
            case 2:
                return new Path();
            case 3:
                return new Path();
            case 4:
                // Four floats per thread, so callers can reuse a scratch array instead of
                // allocating one per use.
                return new float[4];
            default:
                Object companion = AndroidUiDispatcher.Companion;
                Choreographer choreographer = Choreographer.getInstance();
                // Uses the calling thread's Looper, whatever the variable name says, so a thread
                // without one throws IllegalStateException on its first get.
                Looper mainLooper = Looper.myLooper();
                if (mainLooper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = app.threading.ThreadingHelper.createHandler(mainLooper);
                AndroidUiDispatcher plus = new AndroidUiDispatcher(choreographer, handler);
                // Adds the dispatcher's own frame clock, so the returned context carries both the
                // dispatcher and its clock.
                return plus.plus(plus.frameClock);
        }
    }
}
