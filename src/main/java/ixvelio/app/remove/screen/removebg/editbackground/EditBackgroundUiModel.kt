package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.data.PhotoBackground

/**
 * The photo backgrounds as ClickDispatcher kind 8 reads and sets them: the categories ([photoBackgroundData],
 * groups among other rows), the selected category's index, the last custom photo added (its category and uri)
 * and a pending ui state.
 */
data class EditBackgroundUiModel(
    val photoBackgroundData: List<Any>? = null,
    val categoryIndex: Int = 0,
    val customBackgroundEvent: Pair<PhotoBackgroundGroup, String>? = null,
    val uiState: Any? = null,
)

/** A category of photo backgrounds: its name, its photos and the server's extra data. */
data class PhotoBackgroundGroup(val name: String, val backgrounds: List<PhotoBackground>, val metadata: Any?)
