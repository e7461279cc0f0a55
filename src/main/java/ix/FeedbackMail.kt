@file:JvmName("FeedbackMail")

package ix

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.util.Locale

/**
 * Opens a mail app on a feedback mail to support: "[Android] subject", and a body of blank lines
 * for the user's text over the app version (PRO when always enabled), device, Android release and
 * locale. Without a mail app it only logs.
 */
fun Context.sendFeedbackMail(subject: String) {
    val proLabel = if (isAlwaysEnabled()) "PRO" else ""
    val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        .putExtra(Intent.EXTRA_SUBJECT, "[Android] $subject")
        .putExtra(
            Intent.EXTRA_TEXT,
            "\n\n\n-------------\nIxveLio 7.4.0 $proLabel, ${Build.MODEL}, Android ${Build.VERSION.RELEASE}, ${Locale.getDefault()}",
        )
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        kx.c_2.a.i("LogService")
        kx.c_2.a.d(null, "Cannot open mail client")
    }
}
