package app.skin

/**
 * The AI skin screen's photo is being processed (StateCallbackAdapter's skin.SkinProcessing): the state
 * AiSkinViewModel.loadingState starts in, until its startup coroutine (SizeSheetContinuation) has the
 * server's answer.
 */
object LoadingState : skin.SkinState() {
    override fun toString() = "Processing"
}
