package ix

import android.app.Activity
import ixvelio.app.remove.IxveLioApplication

/** Puts the status bar back to the app's default: transparent, dark icons (setupTransparentStatusBar). */
fun resetStatusBar(activity: Activity) = activity.setupTransparentStatusBar()

/** Writes a boolean to the app's preferences (putBooleanPref). */
fun putBoolean(app: IxveLioApplication, key: String, value: Boolean) = app.putBooleanPref(key, value)
