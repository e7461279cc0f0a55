package clicks

import android.os.SystemClock
import android.view.View

/**
 * Runs the action for a click unless the previous accepted click was less than intervalMillis ago.
 */
class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        action(view)
    }
}

/** The listener, with clicks less than half a second after the last one dropped. */
fun View.setDebouncedOnClickListener(listener: View.OnClickListener) =
    setOnClickListener(DebouncedClickListener(500L) { listener.onClick(it) })
