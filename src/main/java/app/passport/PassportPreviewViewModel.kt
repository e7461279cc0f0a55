package app.passport

import androidx.lifecycle.ViewModel

/** The passport photo preview's view model (NorviTraEditorPreviewActivity's, made by DispatchLambda kind 18). */
class PassportPreviewViewModel : ViewModel()
