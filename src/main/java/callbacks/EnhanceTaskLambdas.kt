/*
 * Function objects that Compose code stores and calls later, each implementing a Kotlin function
 * type so it can stand where a lambda is expected. The task list content reads its State only when
 * invoked, so each call lays out whatever list the state then holds. The restart object keeps
 * every argument of AppHelpers.enhanceTaskSection so the section can be composed again with the
 * same inputs. The try-now body builds its card on the composer it is handed.
 */
package callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.popup.LimitedDealUi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.AppHelpers
import composebridge.composeWith
import app.video.enhance.EnhanceVideoViewModel as EnhanceTaskViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask

/** A remembered dialog dismiss step (kind 3: the loading dialog's, which can't be dismissed: nothing happens). */
class DialogDismissAction(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** The enhance task list's items (AppHelpers.enhanceTaskList): one task section each; a click opens the task's screen. */
class TaskListContent(private val tasks: State<*>, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    /**
     * The untyped scope is cast to LazyListScope and the state's value to a list of
     * EnhanceVideoTask; taskId is the item key, and Compose rejects two items with the same key in
     * one list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(tasks.value as List<EnhanceVideoTask>, key = { it.taskId }) { task ->
            AppHelpers.enhanceTaskSection(
                null, task, null, {}, currentComposer, 0,
            )
        }
        return Unit
    }
}

/** Restarts AppHelpers.enhanceTaskSection with its arguments. */
class TaskSectionRestart(
    private val modifier: Modifier?,
    private val task: EnhanceVideoTask,
    private val viewModel: EnhanceTaskViewModel?,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not passed on; the stored flags get their lowest bit set before
     * LimitedDealUi.spreadBits, e.g. changed 6 becomes 7.
     */
    override fun invoke(composer: Composer, force: Int) =
        AppHelpers.enhanceTaskSection(modifier, task, viewModel, onClick, composer, LimitedDealUi.spreadBits(changed or 1))
}

/** The try-now dialog's body (AppHelpers.tryNowDialog): its "Try now" action and a close action. */
class TryNowContent(private val onTryNowClick: () -> Unit, private val onDismissRequest: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.home_popup_try))
                // Cancel then try now, pushed to the row's end; each button only calls its own
                // callback, and neither dismisses anything itself.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.cancel)) }
                    TextButton(onClick = onTryNowClick) { Text(stringResource(R.string.common_try_now)) }
                }
            }
        }
    }
}
