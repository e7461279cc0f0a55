// Stand-in for the Facebook SDK's R8-renamed InAppPurchaseEventManager (bc.i_2): the purchases read from Play's billing service. No billing service is bound here (bc.c_2.g is null), so every read is empty: unpaid.
package bc;

import android.content.Context;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class i_2 {
    public static final i_2 a = new i_2();

    public static ArrayList<String> f(Context context, Object billingService) {
        return new ArrayList<>();
    }

    public Class<?> b(Context context, String className) {
        try {
            return context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public Method c(Class<?> type, String methodName) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(methodName)) return method;
        }
        return null;
    }

    public ArrayList<String> d(Context context, Object billingService) {
        return new ArrayList<>();
    }

    public ArrayList<String> e(Context context, String type, Object billingService) {
        return new ArrayList<>();
    }

    public ArrayList<String> a(ArrayList<String> purchases) {
        return purchases;
    }
}
