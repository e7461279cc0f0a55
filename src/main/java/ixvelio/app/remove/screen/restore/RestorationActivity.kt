package ixvelio.app.remove.screen.restore

import app.home.BaseActivity

/**
 * The photo restoration screen (home's `restoration`). Written from its callers: ViewBindingFactory kind 18
 * (activity_restoration), StateCallbackAdapter's restoration case and app.restore.RestorationUiCollector; their
 * members come in with those classes.
 */
class RestorationActivity : BaseActivity()
