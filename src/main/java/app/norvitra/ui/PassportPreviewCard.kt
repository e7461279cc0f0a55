/*
 * Builds a template preview card. Its top is a Surface with only the top corners rounded, filled
 * with x, holding the mode-0 PassportInfoLambda body for y with the selection flag text. Below it
 * come two string-resource notes, passed to f_2.k, and 16dp of bottom space.
 */
package app.norvitra.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

class PassportPreviewCard(
    val x: Color,
    val text: Boolean,
    val y: PassportTemplate
) {
    @Composable
    operator fun invoke(
        p0: ColumnScope
    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            // Only the top corners are rounded, so the coloured header runs straight into the
            // notes below.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = x
            ) {
                // A new PassportInfoLambda is built and invoked on every composition of this card.
                // Mode 0 makes it cast y as a template.
                PassportInfoLambda(0, y, text)()
            }
            Column(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()
            ) {
                com.bumptech.glide.f_2.k(stringResource(R.string.preview_image), null)
                // The 8dp spacer separates the two notes, which sit inside 16dp horizontal
                // padding.
                Spacer(Modifier.height(8.dp))
                com.bumptech.glide.f_2.k(stringResource(R.string.low_quality_print), null)
            }

            Spacer(Modifier.height(16.dp))
        }
    }
}
