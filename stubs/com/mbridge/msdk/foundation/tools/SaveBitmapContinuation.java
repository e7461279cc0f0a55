// Stand-in for the Mintegral SDK's device information helpers (R8-renamed into this name): the
// app's package and version, the device, screen, network, language, time zone and user agent.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads app and device facts from Android: package info through PackageManager (an unknown package
 * gives "" as version name and 0 as code), Build fields, the connected network's type (-1, named
 * "none", without one), the first locale's language, the default time zone's short English name,
 * the http.agent property and display pixels.
 */
public final class SaveBitmapContinuation {
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceProperty() {
        return Build.MANUFACTURER + " " + Build.DEVICE;
    }

    /** The active network's type (ConnectivityManager.TYPE_*), -1 with none. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static String getNetworkTypeName(Context context, int type) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case -1:
                return "none";
            default:
                return "other";
        }
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH);
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
