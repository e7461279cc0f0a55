package app.home2

/** An item by id and title (HomeScreen.kt's toSummary reads these two). */
data class ItemRecord(val id: String, val title: String)

/** The short form of an item: its id and title. */
data class ItemSummary(val id: String, val title: String)
