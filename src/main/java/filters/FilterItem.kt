package filters

/** One filter of the editor's filter menu: its title and, where it has one, the setting its card's icon opens. */
data class FilterItem(
    val titleRes: Int,
    val setting: Any? = null,
)
