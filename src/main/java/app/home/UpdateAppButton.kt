package app.home

import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.R

/**
 * The update popups' "Update" button: opens the update url, or the app's store page when the
 * config gives none.
 */
class UpdateAppButton(activity: BaseActivity, url: String?) : DialogButton(
    activity.getString(R.string.common_update),
    {
        val target = url ?: "market://details?id=${activity.packageName}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    },
)
