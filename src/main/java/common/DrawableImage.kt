package common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable resource shown as an image (the passport home's close and add icons). */
@Composable
fun DrawableImage(id: Int, contentDescription: String?, modifier: Modifier = Modifier) {
    Image(painterResource(id), contentDescription, modifier)
}
