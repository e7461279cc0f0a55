package app.editor.collector

import app.home3.HomeLauncher
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

/**
 * The collage's saved-popup callback (CollageStateCollector kind 2 passes PassportSelection(0, activity, state)):
 * a service tapped in the popup opens home on that service with the saved collage, as the other editors'
 * save callbacks do (EditorPickHandler's else kind). Only kind 0 is named.
 */
class PassportSelection(
    private val kind: Int,
    private val activity: PhotoCollageActivity,
    private val state: SaveSuccessState,
) : (Any?, Any?) -> Unit {
    override fun invoke(result: Any?, service: Any?) {
        HomeLauncher.launchHome(activity, openService = service as String?, uri = state.result.nonWatermarkUri)
    }
}
