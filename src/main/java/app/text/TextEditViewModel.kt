package app.text

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A text field's state (the app's missing class, written from its caller: CallbackDispatcher kind 13 gives it each edit). */
class TextEditViewModel : ViewModel() {
    val text = MutableStateFlow("")

    fun updateText(text: String) {
        this.text.value = text
    }
}
