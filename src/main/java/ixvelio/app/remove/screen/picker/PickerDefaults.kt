package ixvelio.app.remove.screen.picker

/** The photo picker's state before anything is picked (the layer editor starts its picker state from it). */
object PickerDefaults
