package app.norvitra.ui

import androidx.lifecycle.ViewModel
import base.BaseBottomSheetDialog
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The passport maker's save options sheet (the app's missing class, written from its callers: EditorClickHandler
 * kind 6 opens it with the template and its photos as arguments and hears its "save_option" result;
 * CallbackDispatcher kind 15 logs a picked option and keeps it as the selected one).
 */
class SaveOptionsSheet : BaseBottomSheetDialog() {
    val viewModel: SaveOptionsViewModel by viewModel()
}

/** The save options sheet's state: the option picked (none yet). */
data class SaveOptionsState(val selectedOption: SaveOption? = null)

class SaveOptionsViewModel : ViewModel() {
    val state = MutableStateFlow(SaveOptionsState())
}
