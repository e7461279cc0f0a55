package ui

import android.app.Activity

/**
 * Lets a screen finish its visible change before it goes on: [start] runs its end action once the
 * window has drawn the frame in progress (RenraLixActivity finishes there after a single pick).
 */
class TransitionHelper {
    fun start(activity: Activity, onEnd: () -> Unit) {
        activity.window.decorView.post(onEnd)
    }
}

fun Activity.getTransitionHelper(): TransitionHelper = TransitionHelper()
