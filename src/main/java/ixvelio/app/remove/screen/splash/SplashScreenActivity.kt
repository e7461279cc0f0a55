/*
 * Launch screen: inside a lifecycle-bound coroutine it calls the view model's purchase check and
 * then its splash ad in that order, clears the loading flag, and routes to onboarding or home by a
 * stored boolean preference before finishing itself.
 */
package ixvelio.app.remove.screen.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.home3.HomeLauncher
import app.splash.SplashViewModel
import ix.getBooleanPref
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: checks purchases, shows the splash ad when the roll allows it, then opens
 * onboarding on the first run and home after it.
 */
class SplashScreenActivity : AppCompatActivity() {
    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // lifecycleScope cancels this block if the activity is destroyed first, so no navigation
        // starts afterwards.
        lifecycleScope.launch {
            viewModel.checkPurchases()
            viewModel.showSplashAd(this@SplashScreenActivity)
            viewModel.isLoading.value = false
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        // A missing preference reads as false, so a first run opens onboarding.
        if (IxveLioApplication.instance.getBooleanPref("IS_ONBOARDING_SHOWN", false)) {
            HomeLauncher.launchHome(this)
        } else {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
