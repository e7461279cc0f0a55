package app.editor

import androidx.annotation.StringRes

data class RemoveTextWireUiState (
    val selectedService: String? = null,
    val eraseSessionId: String? = null,
    val textEraseState: com.bumptech.glide.f_2 = UnInitializedState.INSTANCE,
    val wireEraseState: com.bumptech.glide.f_2 = UnInitializedState.INSTANCE,

    @StringRes val loadingMessageRes: Int? = null,
    val hasError: Boolean = false,
    /** Set when a scan ends without a result (an error or nothing to scan). */
    val isLoading: Boolean = false,
) {
    /** The loading message, under the name runWhenStarted reads it by. */
    val message: Int get() = loadingMessageRes ?: 0
}
