package ixvelio.app.remove.screen.developer

import app.home.BaseActivity

/**
 * The developer screen, as its callers name it: the collage's sub-menu listener reads its stability
 * flag and ClickActionListener's back button (case 22) finishes it. Nothing in the app opens it.
 */
class DeveloperActivity : BaseActivity()
