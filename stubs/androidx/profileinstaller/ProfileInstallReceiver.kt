// Stand-in for androidx.profileinstaller's ProfileInstallReceiver (Android-only AAR): the broadcast receiver whose
// result code reports an install; no ART profile is installed under this host, so a broadcast changes nothing.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ProfileInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {}
}
