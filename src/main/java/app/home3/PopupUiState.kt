/*
 * Holds the list of popup items, empty unless one is given.
 */
package app.home3

data class PopupUiState(val popups: List<PopupItem> = emptyList())
