// Stand-in for an R8 outline class (merged under a support-library name): e(composer, isNode, key) closes
// the current group, opens the next replace group and reads its first slot (Composer end / start / rememberedValue);
// h an outlined concatenation; x an outlined check joinItems calls.
package android.support.v4.media.session

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun e(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** m(builder, value, end): appends value and end and gives the text (the end of a data class's toString). */
    @JvmStatic
    fun m(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    /** h(value, start, end): start + value + end (an outlined string concatenation) */
    @JvmStatic
    fun h(value: Int, start: String, end: String): String = start + value + end

    /** x(value): the outlined null check R8 leaves before a transform call that always throws (joinItems). */
    @JvmStatic
    fun x(value: Any?) {}
}
