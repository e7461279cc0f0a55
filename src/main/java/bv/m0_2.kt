package bv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.onboarding.WalkthroughComposables
import composebridge.Box

/**
 * The walkthrough slide's hint (kind 0, SharedHelpers.BeforeAfterPreview's AnimatedVisibility content): the
 * tree's "move the slider" label (WalkthroughComposables.sliderComposable) on a white pill, while [hintShown].
 */
class m0_2(@Suppress("unused") private val hintShown: State<Any?>, private val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        Box(Modifier.background(Color.White, RoundedCornerShape(50)), composer = composer) {
            WalkthroughComposables.sliderComposable.invoke(composer, 0)
        }
    }
}
