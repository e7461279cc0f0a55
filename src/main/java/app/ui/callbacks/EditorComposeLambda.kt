/*
 * Packs four unrelated callbacks into one function object: kind picks a branch, and the four
 * constructor values are cast to whatever that branch needs. Kind 1 filters strings into a lazy
 * list, kind 0 is a DisposableEffect body that publishes a task and mirrors lifecycle events, kind
 * 2 loads a thumbnail with Coil, and any other kind starts a drag in the editor preview. A
 * mismatched kind and value only fails when invoked, with a ClassCastException.
 */
package app.ui.callbacks

import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import app.imageload.TemplateLoadCallbacks
import app.ui.list.ListItemKeys
import app.ui.list.ListItemsBlock
import app.video.enhance.EnhanceVideoViewModel
import coil.Coil
import coil.request.ImageRequest
import kotlin.jvm.internal.Ref
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.editor.assistant.view.RequestStartCallback as AssistantViewCallback
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import touch.DragAction
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemLoadCallback
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView2

class EditorComposeLambda(
    private val source: Any?,
    private val extra: Any?,
    private val owner: Any?,
    private val state: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds the list-filter callback (kind 1) by putting onSelect in extra, selected in owner and
     * the query state in state, the slots branch 1 reads them from.
     */
    constructor(
        items: List<*>,
        query: MutableState<*>,
        onSelect: Function1<*, *>,
        selected: String
    ) : this(items, onSelect, selected, query, 1)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val scope = p1 as LazyListScope
                val items = source as List<*>
                val filter2 = ArrayList<Any?>()
                val query = state as MutableState<*>
                // Keeps items whose text contains the query, ignoring case; with query "re", both
                // "Red" and "Green" pass, and an empty query keeps every item.
                for (filter in items) {
                    val contains = (filter as String).contains(query.value as String, true)
                    if (contains) {
                        filter2.add(filter)
                    }
                }

                val size = filter2.size
                // Content type per index: the item is read, no type is given.
                val contentType: (Int) -> Any? = { index -> filter2[index]; null }
                // Emits one lazy item per matched string, with no keys; ListItemsBlock gets the
                // filtered list, the select callback, the selected value and the query.
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    size, null, contentType, composableLambdaInstance(
                        -632812321, true, ListItemsBlock(
                            filter2,
                            extra as Function1<*, *>,
                            owner as String,
                            query
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The trailing item follows the matches even when nothing matched.
                scope.item(content = ListItemKeys.trailingItem)
                Unit
            }

            0 -> {
                val scope = p1 as DisposableEffectScope
                val viewModel = source as EnhanceVideoViewModel
                val currentTask = extra as EnhanceVideoTask
                val taskFlow = viewModel.taskState
                // Retries compareAndSet until it wins, so the flow ends up holding currentTask
                // even if another writer changes it between the read and the swap.
                while (true) {
                    val prev = taskFlow.value
                    if (taskFlow.compareAndSet(prev, currentTask)) break
                }

                val onEvent = LifecycleCallbackObserver(
                    target = state as MutableState<*>,
                    kind = 0
                )
                val lifecycleOwner = owner as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(onEvent)
                // The onDispose result becomes the branch's value, which DisposableEffect
                // requires; removing the observer here stops events reaching the state once the
                // effect leaves composition.
                scope.onDispose { lifecycleOwner.lifecycle.removeObserver(onEvent) }
            }

            2 -> {
                val p2 = p1 as Uri
                val itemView = (source as TemplateItemView2).binding.imageThumbnail
                val imageLoader = Coil.imageLoader(itemView.getContext())
                val request = ImageRequest.Builder(itemView.getContext())
                request.data(p2)
                request.target(itemView)
                // TemplateLoadCallbacks wraps the assistant callback and both item callbacks as
                // the request listener; enqueue runs the load asynchronously.
                request.listener(
                    TemplateLoadCallbacks(
                        extra as AssistantViewCallback,
                        owner as TemplateItemLoadCallback,
                        state as TemplateItemLoadCallback
                    )
                )
                imageLoader.enqueue(request.build())
                Unit
            }

            else -> {
                // Passes the shared drag, layer and action references to the preview view along
                // with the touched view.
                @Suppress("UNCHECKED_CAST")
                EditorPreviewView.beginDrag(
                    source as Ref.ObjectRef<View?>,
                    extra as Ref.ObjectRef<LayerTransformInfo?>,
                    owner as EditorPreviewView,
                    state as Ref.ObjectRef<DragAction?>,
                    p1 as View
                )
                Unit
            }
        }
    }
}
