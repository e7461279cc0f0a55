package app.toast

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import app.notice.ToastConfig

/**
 * An in-app toast: a bar at the top of the activity with the icon and message of [config]. It closes by itself after
 * a few seconds, or when tapped.
 */
class ToastView(private val config: ToastConfig) {
    /** The bar with the message, made when shown. */
    lateinit var snackMessageView: TextView

    /** How long the toast stays before it closes itself, in ms. */
    val displayDuration = 3000L

    /** The bar's fade-in. */
    val openAnimation: Animation = AlphaAnimation(0f, 1f).apply { duration = 200 }

    /** Closes the toast when its time is up. */
    val dismissRunnable = Runnable {
        val root = snackMessageView.parent as? ViewGroup
        if (root != null) {
            root.removeView(snackMessageView)
            config.onAutoDismiss?.invoke()
        }
    }

    fun show(activity: Activity) {
        val root = activity.window.decorView as? ViewGroup ?: return
        val bar = TextView(activity).apply {
            text = config.message
            setCompoundDrawablesWithIntrinsicBounds(config.iconRes, 0, 0, 0)
            setBackgroundColor(if (config.type == ToastType.WARNING) Color.rgb(255, 236, 179) else Color.rgb(200, 230, 201))
            setPadding(32, 24, 32, 24)
        }
        snackMessageView = bar
        root.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        config.onLaunch?.invoke()
        bar.setOnClickListener {
            root.removeCallbacks(dismissRunnable)
            root.removeView(bar)
            config.onTapClose?.invoke()
        }
        // ActionHandler's case 7 (merged, not yet built) places the bar below the status bar and
        // does these two steps.
        bar.startAnimation(openAnimation)
        root.postDelayed(dismissRunnable, displayDuration)
    }
}
