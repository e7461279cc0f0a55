package ft

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

enum class TooltipPlacement { TOP, BOTTOM }

/**
 * A tooltip bubble over (TOP) or under (BOTTOM) an anchor view. A tap on it runs onClick and, when
 * dismissOnClick, closes it; with autoDismiss it closes by itself after duration ms (in scope).
 */
class TooltipController(
    private val anchor: View,
    private val onClick: () -> Unit,
    private val placement: TooltipPlacement,
    private val dismissOnClick: Boolean,
    private val onDismiss: () -> Unit = {},
    private val scope: CoroutineScope? = null,
    private val autoDismiss: Boolean = false,
    private val duration: Long = 3_000L,
) {
    var popup: PopupWindow? = null

    val isShowing: Boolean get() = popup?.isShowing == true

    fun show() {
        if (isShowing || anchor.windowToken == null) return
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.tooltip_super_erase_onboarding, null)
        content.setOnClickListener {
            onClick()
            if (dismissOnClick) dismiss()
        }
        val window = PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setOnDismissListener { onDismiss() }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val yOffset = if (placement == TooltipPlacement.TOP) -(anchor.height + content.measuredHeight) else 0
        window.showAsDropDown(anchor, 0, yOffset, Gravity.CENTER_HORIZONTAL)
        popup = window
        if (autoDismiss) scope?.launch {
            delay(duration)
            if (popup === window) dismiss()
        }
    }

    /** Shown once the anchor is laid out (after a short delay when delayed). */
    fun showOnceWithDelay(delayed: Boolean) {
        anchor.postDelayed({ show() }, if (delayed) 500L else 0L)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
