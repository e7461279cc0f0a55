package ixvelio.app.remove.screen.removebg.editbackground

import java.io.Serializable

/** A colour chosen in the colour picker ("#RRGGBB"), the picker's result. */
data class PickedColor(val color: String) : Serializable

/** The colour picker's result: under "color_picker", the PickedColor at [PICKED_COLOR]. */
object OpenColorPickerDialogUseCase {
    const val PICKED_COLOR = "picked_color"
}
