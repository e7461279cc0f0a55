package frames

/** A frame of a frame list: its id (app.auth.MiscLambda1 kind 15 keys items by it). */
data class FrameItem(val id: String)
