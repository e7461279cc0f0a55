// Stand-in for Coil compose's AsyncImage (Coil is Android-only, served as AARs): draws the image of [model],
// loaded as composebridge.ModelPainter does, remembered per model; a drawable resource id (Coil's Int model) as
// painterResource draws it.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import composebridge.ModelPainter

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val painter = if (model is Int) painterResource(model) else remember(context, model) { ModelPainter(context, model) }
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier)
}
