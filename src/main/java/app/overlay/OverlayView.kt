package app.overlay

import android.content.Context
import android.view.View

/**
 * A view laid over its parent's content, filling it (app.video.slider.ViewFactory kind 9 makes it). The app's
 * missing class: its callers only create and place it, so it draws nothing of its own.
 */
class OverlayView(context: Context) : View(context)
