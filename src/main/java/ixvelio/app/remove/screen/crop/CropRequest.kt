package ixvelio.app.remove.screen.crop

/** A crop tool's request to the crop engine (the app's missing class, written from its caller: CallbackDispatcher kind 25): the tool, the rotation in degrees, whether flipped. */
data class CropRequest(val tool: RatioPreset, val rotation: Int, val isFlipped: Boolean)
