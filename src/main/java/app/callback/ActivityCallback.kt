package app.callback

import android.app.Activity

/** A callback that acts on its screen (the app's missing class, written from its caller: CallbackDispatcher kind 25 reaches the crop screen through it). */
class ActivityCallback(val activity: Activity)
