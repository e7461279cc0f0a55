package app.auth2

/** The step of a server request a loading message is shown for (EnhanceImageViewModel.showLoadingMessage). */
sealed interface ProcessStep

/** The upload is being enhanced. */
object EnhancingStep : ProcessStep

/** The result is being written and shown. */
object FinishingStep : ProcessStep
