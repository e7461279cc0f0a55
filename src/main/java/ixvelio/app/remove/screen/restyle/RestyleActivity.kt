package ixvelio.app.remove.screen.restyle

import app.home.BaseActivity

/**
 * The restyle screen (home's `restyle`). Written from its callers: ViewBindingFactory kind 19 (activity_restyle),
 * ValueDispatcher and MultiSwitchLambda; their members come in with those classes.
 */
class RestyleActivity : BaseActivity()
