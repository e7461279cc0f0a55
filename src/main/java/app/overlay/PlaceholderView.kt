package app.overlay

import android.content.Context
import android.view.View

/**
 * The placeholder shown in its parent's place while there is nothing to show (app.video.slider.ViewFactory kind
 * 12 makes it, filling the parent and hidden). The app's missing class: its callers only create and place it.
 */
class PlaceholderView(context: Context) : View(context)
