package app.viewmodel

import ads.AdManager
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

/**
 * The lazy suppliers of what screens take from the DI graph, by [kind]: 4 the remove-watermark sheet's ad manager, 19 the text screen's view model,
 * 28 and 29 (the else) the owner of the restoration result fragments' view model (RestorationResultFragment, AnimeVideoResultFragment through
 * StockLambdaDispatcher kinds 3 and 4): their activity, so they share the restoration screen's view model.
 */
class ViewModelSupplier(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        4 -> GlobalContext.get().get<AdManager>()
        19 -> (owner as ComponentActivity).viewModel<EditorTextInputViewModel>().value
        else -> (owner as Fragment).requireActivity()
    }
}
