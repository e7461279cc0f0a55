package removeobject

import app.ui.state2.UiAction

/** Detect the photo's objects for auto AI. */
object LoadSuggestionsAction : UiAction

/** Erase what is marked. */
object EraseAction : UiAction

/** Erase again at the best quality. */
object EraseBestAction : UiAction

enum class EraseQuality { STANDARD, BEST }
