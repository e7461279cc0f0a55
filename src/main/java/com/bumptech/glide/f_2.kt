package com.bumptech.glide

/**
 * The state of a text or wire erase in the editor (RemoveTextWireUiState): UnInitializedState,
 * EmptyState, RemovedState or Scanned extend it.
 */
abstract class f_2 {
    companion object {
        /**
         * The RenraLix nav destination's screen (app.onboarding.OnboardingPageContent kind 1): an app
         * composable the tree doesn't hold, not written yet. No destination of the build shows it.
         */
        @JvmStatic
        fun d(
            state: app.crop.state.StateHolder,
            screenModel: app.renralix.RenraLixScreenModel,
            id: Long?,
            onBack: Function0<*>,
            onEvent: Function1<*, *>,
            modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ): Unit = throw UnsupportedOperationException("the RenraLix screen (com.bumptech.glide.f_2.d) is not written")

        /** Whether a file is at [path] (the layer editor's check for a template's local images). */
        @JvmStatic
        fun N(path: String): Boolean = java.io.File(path).exists()
    }
}
