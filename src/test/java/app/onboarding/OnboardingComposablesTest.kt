/*
 * Composes several onboarding pieces together inside ChipStyles.chipContent in an offscreen scene
 * and checks that their texts reach the semantics tree. LocalContext is provided from the
 * Robolectric application, so composables that read resources find them. The body column holds
 * three pieces: a selected service button with the popular tag, a text button whose content is the
 * onboarding composable, and the walkthrough slider. Each piece is called directly with the
 * current composer and 0.
 */
package app.onboarding

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.ui.theme.ChipStyles
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hand-lowered onboarding composables, composed by the real Compose runtime in the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingComposablesTest {

    @Test
    fun surveyButtonSkipAndSliderLabelShowTheirTexts() {
        val context = RuntimeEnvironment.getApplication()
        val scene = ImageComposeScene(480, 800, Density(2f)) {
            CompositionLocalProvider(LocalContext provides context) {
                val body: @Composable () -> Unit = {
                    Column {
                        // ServiceButtonContent returns a lambda taking the column scope, composer
                        // and changed flags; with showPopularTag true it must also show Popular.
                        ServiceButtonContent("Remove background", showPopularTag = true, isSelected = true)(this, currentComposer, 0)
                        TextButton(onClick = {}) { OnboardingComposables.onboardingComposable(this, currentComposer, 0) }
                        WalkthroughComposables.sliderComposable(currentComposer, 0)
                    }
                }
                // The body reaches chipContent only through e1.d_2(1, body, true), the same call
                // the dialog test uses for its button slot.
                ChipStyles.chipContent(true, e1.d_2(1, body, true), currentComposer, 0, 0)
            }
        }
        try {
            scene.render()
            // Collects every text of every unmerged node; orEmpty covers nodes with no Text
            // property.
            val texts = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .map { it.text }
            // Each check prints the full list of texts when it fails, which shows what did render.
            assertTrue(texts.toString(), "Remove background" in texts)
            assertTrue(texts.toString(), "Popular" in texts)
            assertTrue(texts.toString(), "Skip" in texts)
            assertTrue(texts.toString(), "Move the slider to compare" in texts)
        } finally {
            scene.close()
        }
    }
}
