package ixvelio.app.remove.data

/**
 * One style of restyle's effects list (ValueDispatcher's restyle case makes a row of each): its id, the thumbnail
 * shown (an empty one when null) and its name.
 */
data class Effect(
    val styleId: String,
    val thumbnailUrl: String? = null,
    val name: String? = null,
)
