package app.home2

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Home's layout helpers. */
object HomeUtils {
    /**
     * Home draws edge to edge (its activity doesn't fit system windows): its content keeps clear of the
     * navigation bar; the list's head pads itself below the status bar.
     */
    @JvmStatic
    fun screenInsets(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
