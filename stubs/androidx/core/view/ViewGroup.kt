// Stands in for androidx.core:core-ktx (Android-only AAR): the ViewGroup extensions the callers use.
@file:JvmName("ViewGroupKt")

package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** The child views, read live: a sequence over getChildAt(0 until childCount). */
val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator() = this@children.iterator()
    }

operator fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {
    private var index = 0
    override fun hasNext() = index < childCount
    override fun next() = getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun remove() = removeViewAt(--index)
}

inline fun ViewGroup.forEach(action: (view: View) -> Unit) {
    for (index in 0 until childCount) {
        action(getChildAt(index))
    }
}
