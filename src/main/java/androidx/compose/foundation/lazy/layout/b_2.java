/*
 * Runs queued o1_2 requests on the view's thread within the time left before the next frame.
 * e(request) queues work and posts this as a Runnable once. run executes requests from the head
 * while time remains and defers any leftover work with a Choreographer frame callback. doFrame
 * records the frame time and posts run again. Work runs only while remembered (flag e) and while
 * the window is visible, and onForgotten cancels both kinds of callback.
 */
package androidx.compose.foundation.lazy.layout;

import android.view.Choreographer;
import android.view.Display;
import android.view.View;

import collections.HandlerList;

import androidx.compose.runtime.RememberObserver;

public final class b_2 implements q1_2, RememberObserver, Runnable, Choreographer.FrameCallback {
    /**
     * Shared by all instances and set by the first constructor that finds it still zero.
     */
    public static long g;
    /**
     * True while a run or frame callback is outstanding, so e posts only once per batch.
     */
    public boolean c;
    public boolean e;
    public long f;
    public final View a;
    public final HandlerList b;
    public final Choreographer d;

    public b_2(View a) {
        this.a = a;
        b = new HandlerList(new o1_2[16]);
        d = Choreographer.getInstance();
        if (g == 0L) {
            // Frame interval in nanoseconds, from the display refresh rate (at least 30 Hz, else 60 Hz).
            Display display = a.getDisplay();
            float refreshRate;
            if (a.isInEditMode() || display == null || !((refreshRate = display.getRefreshRate()) >= 30.0F)) {
                refreshRate = 60.0F;
            }
            // At 90 Hz this gives 11111111 ns. In edit mode, with no display, or below 30 Hz, 60
            // Hz is used, which is about 16.7 ms.
            g = (long) (1000000000 / refreshRate);
        }
    }

    @Override
    public final void onRemembered() {
        e = true;
    }

    @Override
    public final void onAbandoned() {}

    @Override
    public final void onForgotten() {
        e = false;
        a.removeCallbacks(this);
        d.removeFrameCallback(this);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (e) {
            this.f = frameTimeNanos;
            a.post(this);
        }
    }

    @Override
    public final void e(o1_2 request) {
        b.add(request);
        if (!c) {
            c = true;
            a.post(this);
        }
    }

    @Override
    public final void run() {
        HandlerList requests = this.b;
        if (!requests.isEmpty() && c && e && a.getWindowVisibility() == 0) {
            // Run queued requests until the next frame's deadline is reached.
            long deadline = f + g;
            a_2 budget = new a_2();
            budget.a = deadline;
            int pending = 0;
            while (requests.isNotEmpty() && pending == 0) {
                // A request is removed only when budget.a() is positive and its b(budget) returns
                // false. A true result, or no time left, keeps it at the head and ends this pass.
                if (budget.a() > 0L && !((o1_2) requests.content[0]).b(budget)) {
                    requests.removeAt(0);
                    continue;
                }
                pending = 1;
            }
            // Leftover work waits for the next frame, whose doFrame stores the new frame time and
            // posts run again.
            if (pending != 0) {
                d.postFrameCallback(this);
            } else {
                c = false;
            }
            return;
        }
        // With an empty queue, a forgotten state or a window that is not VISIBLE, c is cleared so
        // the next e call posts again.
        c = false;
    }
}
