package skin

import android.graphics.Bitmap

/**
 * What the AI skin screen shows of its photo (AiSkinViewModel.loadingState; StateCallbackAdapter kind 5 on
 * AiSkinActivity): processing (app.skin.LoadingState, the state it starts in), ready with the filter's
 * parameters and the face mask, no face found, or idle (nothing to show, after a failed request).
 */
abstract class SkinState

/** Nothing to show: the placeholder, Done disabled (the photo could not be processed). */
object SkinIdle : SkinState() {
    override fun toString() = "SkinIdle"
}

/** The photo holds no face: the no-face view, Done disabled. */
object SkinNoFace : SkinState() {
    override fun toString() = "SkinNoFace"
}

/** The photo is being processed: the state the view model starts in. */
typealias SkinProcessing = app.skin.LoadingState

/** The photo is ready: the skin filter's [params] and, where the server found it, the face's skin [faceMask]. */
data class SkinReady(val params: SkinParams, val faceMask: Bitmap?) : SkinState()

/** The skin filter's settings, each 0..1: the smoothing's intensity and the whitening (the screen's two sliders). */
data class SkinParams(val intensity: Float, val whitening: Float) {
    companion object {
        /** What a photo starts with: half smoothing, no whitening. */
        @JvmField
        val DEFAULT = SkinParams(0.5f, 0f)
    }
}
