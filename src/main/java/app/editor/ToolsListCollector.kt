/*
 * Collects tool lists into an EditorMenuView. Each emitted list goes to setAllTools when mode is 0
 * and to setPortraitTools otherwise.
 */
package app.editor

import kotlin.jvm.internal.a_2
import kotlin.jvm.internal.h_2
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.customview.EditorMenuView

class ToolsListCollector(
    val view: EditorMenuView,
    val mode: Int
) : FlowCollector<Any?>, h_2 {
    /**
     * Built from the view plus the target method's name and JVM signature, chosen by mode.
     */
    override fun c() = if (mode == 0) a_2(
        2,
        4,
        EditorMenuView::class.java,
        view,
        "setAllTools",
        "setAllTools(Ljava/util/List;)V"
    ) else a_2(
        2,
        4,
        EditorMenuView::class.java,
        view,
        "setPortraitTools",
        "setPortraitTools(Ljava/util/List;)V"
    )

    /**
     * Two collectors are equal when their c() results are equal; hashCode uses the same value, so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is h_2) c() == other.c() else false

    override fun hashCode(): Int {
        return c().hashCode()
    }

    override suspend fun emit(value: Any?) {
        with(view) {
            when (mode) {
                // The cast throws if an emitted value is not a List.
                0 -> setAllTools(value as List<*>)
                else -> setPortraitTools(value as List<*>)
            }
        }
    }
}
