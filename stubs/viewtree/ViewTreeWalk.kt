// Stand-ins for core-ktx's R8-renamed view tree walks (viewtree): ViewTreeWalk(view, continuation) is the
// sequence block of View.allViews (the view, then every descendant of a ViewGroup, depth first), ParentStep.INSTANCE
// the step of View.ancestors (a parent's own parent).
package viewtree

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import kotlin.coroutines.Continuation

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ViewTreeWalk(view: View, continuation: Continuation<*>?): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            yieldAll(sequence(ViewTreeWalk(view.getChildAt(i), null)))
        }
    }
}

class ParentStep private constructor() : (ViewParent) -> ViewParent? {
    override fun invoke(parent: ViewParent): ViewParent? = parent.parent

    companion object {
        @JvmField val INSTANCE = ParentStep()
    }
}
