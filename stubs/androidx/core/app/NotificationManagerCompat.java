// Stands in for androidx.core:core (Android-only AAR): NotificationManagerCompat, the members the callers use,
// on the framework NotificationManager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    private final NotificationManager mNotificationManager;

    private NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public void cancel(int id) {
        mNotificationManager.cancel(null, id);
    }
}
