package ixvelio.app.remove.screen.skywizard

import app.home.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sky replacement screen (home's `sky_wizard`). Written from its callers: EditorEventHandler kind 8
 * (the effect-category tabs), ViewBindingFactory kind 14 (its layout) and BaseActivity's saved popup.
 */
class SkyWizardActivity : BaseActivity() {
    override val viewModel: SkyWizardViewModel by viewModel()
}
