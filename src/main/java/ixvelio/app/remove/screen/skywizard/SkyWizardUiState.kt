package ixvelio.app.remove.screen.skywizard

/** The sky screen's state, as EditorEventHandler kind 8 sets it: the chosen effect category's tab. */
data class SkyWizardUiState(val selectedEffectCategoryIndex: Int = 0)
