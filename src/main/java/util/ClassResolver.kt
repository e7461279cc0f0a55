package util

import app.adjust.AdjustItem

/** Small lookups of the editor's menus (R8 merged them into one class; the others come with their screens). */
object ClassResolver {
    /** The adjustment of [items] with [key], or null. */
    @JvmStatic
    fun <T : AdjustItem> findByKey(key: String, items: List<T>): T? = items.firstOrNull { it.key == key }
}
