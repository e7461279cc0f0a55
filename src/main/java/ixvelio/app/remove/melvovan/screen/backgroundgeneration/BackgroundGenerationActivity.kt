package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.home.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The background generation screen. Written from its callers: ViewBindingFactory kind 16
 * (activity_background_generation), OpenEditorWithImageCoroutine and ResizeResultListener; their members come in
 * with those classes.
 */
class BackgroundGenerationActivity : BaseActivity() {
    override val viewModel: BackgroundGenerationViewModel by viewModel()
}
