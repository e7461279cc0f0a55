package ixvelio.app.remove.screen.aiart

import android.view.View

/**
 * The AI art screen's click listeners, told apart by kind: 0 the "none" style (the photo without a style),
 * 1 the Pro banner's unlock (the plan screen), 2 retry (the last style tapped again).
 */
class AiArtClickListener(private val activity: AiArtActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.editorViewModel.select(null)
            1 -> activity.launchImagePicker()
            else -> activity.editorViewModel.retry()
        }
    }
}
