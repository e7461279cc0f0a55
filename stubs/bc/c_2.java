// Stand-in for the Facebook SDK's R8-renamed in-app purchase tracker (bc.c_2): g the bound billing service (none here), a(context, purchases, isSubscription) logs the purchases read. With no Facebook SDK nothing is logged.
package bc;

import android.content.Context;
import java.util.ArrayList;

public final class c_2 {
    public static Object g;

    public static void a(Context context, ArrayList<String> purchases, boolean isSubscription) {}
}
