/*
 * Callback serving two roles. As an activity-result callback it ignores the result, and as an
 * m5.g_2 handler it sets field v to 1 on the received object only when type is 14.
 */
package app.metrics;

import androidx.activity.result.ActivityResult;

import java.io.IOException;

import app.metrics.b_2;
import app.metrics.j;

import w.s1_2;

import y5.o_2;

public final class ResultCallback implements m5.g_2, androidx.activity.result.ActivityResultCallback {

    public final int type;

    public ResultCallback(int type) {
        this.type = type;
    }

    /**
     * All five arguments are ignored; this constructor only fixes type at 14, the one value invoke
     * acts on.
     */
    public ResultCallback(MediaLoadState loadState, o_2 info, s1_2 data, IOException error, boolean flag) {
        this.type = 14;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
    }

    @Override
    public void invoke(Object o) {
        // The cast to b_2 happens for every type, before the switch.
        b_2 listener = (b_2) o;
        switch (type) {
            case 14: {
                j stats = (j) listener;
                stats.v = 1;
                return;
            }
            default:
                return;
        }
    }
}
