/*
 * Sets the onboarding layout as the content once BaseActivity's own onCreate has run.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import ixvelio.app.remove.R
import app.home.BaseActivity

class VelvaVelOnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_erase_onboarding)
    }
}
