/*
 * A single two-argument lambda re-invokes one of nine composable calls, selected by `caseIndex`,
 * with the same captured arguments it was given. The first argument is the composer and the second
 * is ignored. Each branch passes the stored flags in `capture3`, with the lowest bit set, through
 * `ChangedFlags.update` before making the call. Captures whose types do not match the chosen case
 * throw a `ClassCastException`.
 */
package androidx.compose.foundation.lazy.layout

import composables.ComposableBlock
import composition.ComposeContext
import handles.HandleKit
import layout.SlotHost
import layout.SlotLayouts
import menu.MenuHost
import menu.MenuKit
import modifier.ModifierChain
import modifier.PlacementAnchor
import navigation.RouteEntry
import popup.PopupSettings
import popups.PopupKit
import saveable.SaveableHolder
import selection.FieldSelectionManager
import selection.HandlePositioner
import support.ChangedFlags
import textfield.FieldSupport
import textfield.KeyedScope
import java.util.Arrays
import kotlin.jvm.internal.Lambda

/**
 * Shared restart lambda for several composables; [caseIndex] selects which composable
 * is called again with the captured arguments.
 */
class h1_2(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Function<*>,
    val capture3: Int,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Each branch returns `Unit` after calling its composable once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cast once and shared by every branch except case 0, which casts the same argument to a
        // different composer type.
        val composer = p1 as ComposeContext
        when (caseIndex) {
            0 -> {
                // OR-ing with 1 sets only the lowest bit; for example, stored flags of 6 become 7
                // before the update.
                val changed = ChangedFlags.update(capture3 or 1)
                val content = capture2 as composable.ComposableContent
                (capture0 as i1_2).provide(capture1, content, p1 as state.ComposeContext, changed)
                return Unit
            }
            1 -> {
                val changed = ChangedFlags.update(capture3 or 1)
                val content = capture2 as ComposableBlock
                (capture0 as SaveableHolder).ProvideState(capture1, content, composer, changed)
                return Unit
            }
            2 -> {
                val changed = ChangedFlags.update(capture3 or 1)
                val content = capture2 as Function2<*, *, *>
                SlotLayouts.Render(capture0 as SlotHost, capture1 as ModifierChain, content, composer, changed)
                return Unit
            }
            3 -> {
                val changed = ChangedFlags.update(capture3 or 1)
                val content = capture2 as ComposableBlock
                PopupKit.Show(capture0 as Function0<*>, capture1 as PopupSettings, content, composer, changed)
                return Unit
            }
            4 -> {
                val changed = ChangedFlags.update(capture3 or 1)
                val manager = capture1 as FieldSelectionManager
                val content = capture2 as ComposableBlock
                FieldSupport.Decorated(capture0 as ModifierChain, manager, content, composer, changed)
                return Unit
            }
            5 -> {
                val keys = capture1 as Array<Any?>
                // The key array is copied, so the called composable receives its own array and not
                // the captured one.
                val keysCopy = Arrays.copyOf(keys, keys.size)
                val changed = ChangedFlags.update(capture3 or 1)
                (capture0 as KeyedScope).Launch(keysCopy, capture2 as Function1<*, *>, composer, changed)
                return Unit
            }
            6 -> {
                val changed = ChangedFlags.update(capture3 or 1)
                val content = capture2 as ComposableBlock
                com.facebook.appevents.m_2.a(capture0 as RouteEntry, capture1 as SaveableHolder, content, composer, changed)
                return Unit
            }
            7 -> {
                val changed = ChangedFlags.update(capture3 or 1)
                val anchor = capture1 as PlacementAnchor
                val content = capture2 as ComposableBlock
                HandleKit.Draw(capture0 as HandlePositioner, anchor, content, composer, changed)
                return Unit
            }
            else -> {
                val changed = ChangedFlags.update(capture3 or 1)
                val content = capture2 as ComposableBlock
                MenuKit.Area(capture0 as MenuHost, capture1 as ModifierChain, content, composer, changed)
                return Unit
            }
        }
    }
}
