// Stand-in for an R8-merged BroadcastReceiver under androidx.appcompat.app (receivers merged into one
// class picked by a kind). Kind 3 is the connectivity monitor's receiver (app.classifier.TextClassifier
// in its monitor role): on each connectivity change it hands the new connection type on to the
// monitor (-1 when there is none), which tells its listeners when it changed.
package androidx.appcompat.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.classifier.TextClassifier

class y_2(val target: Any, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 3) {
            val manager = context.getSystemService(ConnectivityManager::class.java)
            @Suppress("DEPRECATION")
            val type = manager?.activeNetworkInfo?.takeIf { it.isConnected }?.type ?: -1
            TextClassifier.updateInputSize(target as TextClassifier, type)
        }
    }
}
