package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.data.PhotoBackground

/** A kind of background the edit-background step offers, one tab each: colours, or photos. */
sealed class BackgroundType {
    /** Colours by their hex text ("#RRGGBB"). */
    data class Color(val colors: List<String>) : BackgroundType()

    /** Photos; [showPickers] adds the item that picks one from the gallery. */
    data class Photo(val photos: List<PhotoBackground>, val showPickers: Boolean) : BackgroundType()
}

/** A change of the background's look kept on the undo stack. */
enum class ObjectTransform { Slider, Background }
