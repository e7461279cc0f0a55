package model

/** A label with its items. */
data class LabeledList(val label: String?, val items: List<Any?>)
