package app.texture

import android.content.Context

/**
 * Loads textures for the context it was made with (app.video.slider.ViewFactory kind 13 makes it). The app's
 * missing class: its callers only create it.
 */
class TextureLoader(val context: Context)
