package app.auth

import androidx.compose.foundation.lazy.layout.a0_2
// Kind 3 (cut below) waits on these:
// import androidx.compose.foundation.lazy.LazyListScope
// import androidx.compose.foundation.lazy.layout.g1_2
// import androidx.compose.runtime.internal.composableLambdaInstance
// import listcontent.ListItemContent
// import lists.ListItemContentType
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
class StateSetterLambda(val state: MutableState<*>, val kind: Int) : (Any?) -> Any? {

    /**
     * Every kind except 1 changes state and returns Unit. Kinds 0 and 4 do the same thing.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (state as MutableState<String>).value = p1 as String
                return Unit
            }
            1 -> return a0_2(state, 3)
            2 -> {
                (state as MutableState<Boolean>).value = false
                return Unit
            }
            // The list is read from state each time this runs. MiscLambda1(5) reads taskId from an
            // EnhanceVideoTask.
            // Waits on g1_2 (lazy/layout/g1_2.kt, still excluded) and on the list's content type and item content
            // (lists.ListItemContentType, listcontent.ListItemContent: no file holds them):
            // 3 -> {
            //     val items = state.value as List<*>
            //     (p1 as LazyListScope).items(
            //         items.size,
            //         g1_2(3, MiscLambda1(5), items),
            //         ListItemContentType(items, 0),
            //         composableLambdaInstance(-632812321, true, ListItemContent(items, 2))
            //     )
            //     return Unit
            // }
            3 -> throw UnsupportedOperationException("StateSetterLambda kind 3 waits on g1_2, ListItemContentType, ListItemContent")
            4 -> {
                (state as MutableState<String>).value = p1 as String
                return Unit
            }
            5 -> {
                kotlin.jvm.internal.m_2.l(state, true)
                return Unit
            }
            // Kinds 5 to 8 differ only in the flag they pass.
            6 -> {
                kotlin.jvm.internal.m_2.l(state, false)
                return Unit
            }
            7 -> {
                kotlin.jvm.internal.m_2.l(state, false)
                return Unit
            }
            // Any kind past 8 stores p1, which must be a Boolean.
            8 -> {
                kotlin.jvm.internal.m_2.l(state, true)
                return Unit
            }
            else -> {
                (state as MutableState<Boolean>).value = p1 as Boolean
                return Unit
            }
        }
    }

}
