package app.toast

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.notice.ToastConfig

/**
 * An in-app toast: a bar at the top of the activity with the icon and message of [config]. It closes by itself after
 * a few seconds, or when tapped.
 */
class ToastView(private val config: ToastConfig) {

    fun show(activity: Activity) {
        val root = activity.window.decorView as? ViewGroup ?: return
        val bar = TextView(activity).apply {
            text = config.message
            setCompoundDrawablesWithIntrinsicBounds(config.iconRes, 0, 0, 0)
            setBackgroundColor(if (config.type == ToastType.WARNING) Color.rgb(255, 236, 179) else Color.rgb(200, 230, 201))
            setPadding(32, 24, 32, 24)
        }
        root.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        config.onLaunch?.invoke()
        val autoDismiss = Runnable {
            if (bar.parent != null) {
                root.removeView(bar)
                config.onAutoDismiss?.invoke()
            }
        }
        bar.setOnClickListener {
            bar.removeCallbacks(autoDismiss)
            root.removeView(bar)
            config.onTapClose?.invoke()
        }
        bar.postDelayed(autoDismiss, 3000)
    }
}
