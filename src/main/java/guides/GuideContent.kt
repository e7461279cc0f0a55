package guides

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composebridge.composeWith

/**
 * The loading dialog's body (AppHelpers.guideDialog, kind 0; the sign-in screen shows that dialog while its
 * state is loading): a spinning progress ring on a small rounded card.
 */
class GuideContent(@Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        Box(Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp)) {
            CircularProgressIndicator()
        }
    }
}
