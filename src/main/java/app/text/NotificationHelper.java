/*
 * Thin static wrappers over platform calls. They fetch or build the notification channel with a
 * fixed fallback id, make one-shot vibration effects at the default amplitude and create a
 * directory together with its missing parents.
 */
package app.text;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationHelper {

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created on the manager.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String name) {
        NotificationChannel notificationChannel;
        // Must use the same id as getFallbackChannel.
        notificationChannel = new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);

        return notificationChannel;
    }

    public static VibrationEffect createDefaultVibration() {
        // A single 100 millisecond vibration.
        return VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect createVibration(long timings) {
        // timings is one duration in milliseconds; createOneShot throws IllegalArgumentException
        // when it is not positive.
        return VibrationEffect.createOneShot(timings, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void createDirectories(Path dir, FileAttribute[] attrs) throws IOException {
        // Creates missing parent directories and succeeds if the directory already exists; it
        // throws if a non-directory file is in the way.
        Files.createDirectories(dir, attrs);
    }
}
