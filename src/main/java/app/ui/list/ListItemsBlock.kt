package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A row of a searched list (EditorComposeLambda kind 1): the index-th of the matching [items], bold when it is
 * the [selected] one; a tap hands it to [onSelect].
 */
class ListItemsBlock(
    private val items: List<*>,
    private val onSelect: Function1<*, *>,
    private val selected: String,
    private val query: MutableState<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val row: @Composable (Int) -> Unit = { index ->
        val item = items[index] as String
        @Suppress("UNCHECKED_CAST")
        Text(
            item,
            Modifier.fillMaxWidth().clickable { (onSelect as (String) -> Any?)(item) }.padding(16.dp, 12.dp),
            fontWeight = if (item == selected) FontWeight.Bold else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (row as Function3<Int, Composer, Int, Unit>).invoke(index, composer, changed)
    }
}

/** The searched list's last item: room below the rows. */
object ListItemKeys {
    val trailingItem: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(Modifier.padding(bottom = 24.dp))
    }
}
