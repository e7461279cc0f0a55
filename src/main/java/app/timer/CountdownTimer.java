/*
 * Counts down to an absolute wall-clock end time and reports the milliseconds left, clamped at
 * zero; the one-argument constructor starts counting at construction.
 */
package app.timer;

public final class CountdownTimer {

    // 1 when the countdown starts at construction, 0 when the end time is given
    public final int kind;
    public final long durationMillis;
    public long endTimeMillis = System.currentTimeMillis();



    public CountdownTimer(long millisInFuture) {
        kind = 1;
        this.durationMillis = millisInFuture;
        endTimeMillis = System.currentTimeMillis() + durationMillis;
    }

    public CountdownTimer(long durationMillis, long endTimeMillis, int flags) {
        kind = 0;
        this.durationMillis = durationMillis;
        this.endTimeMillis = endTimeMillis;
    }


    public long remainingMillis() {
        long remaining = endTimeMillis - System.currentTimeMillis();
        // A passed deadline gives 0, never a negative value.
        if (remaining <= 0) {
            return 0;
        }
        return remaining;
    }


    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // The time left in seconds as a double, e.g. 1500 ms left gives 1.5.
                return String.valueOf(remainingMillis() / 1000.0 );
            default:
                return super.toString();
        }
    }
}
