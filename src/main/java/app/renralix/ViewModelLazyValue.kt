package app.renralix

import android.os.Parcelable
import app.billing.CounterManager
import ixvelio.app.remove.screen.picker.data.RenraLixConfig

/**
 * RenraLixViewModel's lazy values, read from its SavedStateHandle (the picker intent's extras, see
 * RenraLixIntents): 0 = the config ("config"), 1 = the tool of the config's service, 2 = the template
 * the picker picks for ("template", null = none).
 */
class ViewModelLazyValue(private val viewModel: RenraLixViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.savedState.get<RenraLixConfig>("config")
        1 -> CounterManager.items().firstOrNull { it.key == viewModel.config().value }
        2 -> viewModel.savedState.get<Parcelable>("template")
        else -> throw IllegalArgumentException("kind $kind")
    }
}
