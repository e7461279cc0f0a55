// Stand-in for androidx.core's KeyEventDispatcher.Component under R8's name keyevents.KeyDispatcher
// (kotlin.jvm.internal.m_2.s, KeyEventDispatcher.dispatchKeyEvent): the component's own super key dispatch.
package keyevents

import android.view.KeyEvent

fun interface KeyDispatcher {
    fun superDispatchKeyEvent(event: KeyEvent): Boolean
}
