package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.onboarding.OnboardingScreenContent

/**
 * First-run onboarding: the survey (pick a tool) and that tool's walkthrough, one Compose nav graph
 * (app.onboarding.OnboardingNavHost) inside the app theme (OnboardingScreenContent kind 1).
 * Skip, back on the survey and finish open home and close this screen.
 */
class OnboardingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = OnboardingScreenContent(this, 1)
        setContent { content.invoke(currentComposer, 0) }
    }
}

/** The nav root's onComplete: home is open by then, so this screen is done. */
class FinishOnboarding(private val activity: OnboardingActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
