// Stand-in for kotlin-reflect's R8-merged lambda of an annotation proxy's toString: one "name=value" entry, with
// arrays shown by their contents.
package annotations

object AnnotationFormatting {
    @JvmField
    val ENTRY_STRING: (Map.Entry<*, *>) -> CharSequence = { entry ->
        val value = entry.value
        val text = when (value) {
            is BooleanArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is IntArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }
        entry.key.toString() + "=" + text
    }
}
