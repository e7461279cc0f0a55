// Stand-in for the Facebook SDK's R8-renamed ANR detector (lc.a_2): a(activityManager) checks the processes in error state. No Facebook SDK runs here, so nothing is reported.
package lc;

import android.app.ActivityManager;

public final class a_2 {
    public static void a(ActivityManager activityManager) {}
}
