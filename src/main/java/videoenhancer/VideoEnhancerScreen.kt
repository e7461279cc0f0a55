package videoenhancer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.AppHelpers
import app.home3.BottomMenuComposables
import ixvelio.app.remove.R

/**
 * Home's video enhancer entry, shown while the enhance_video service is on: a card that opens the video
 * enhancer the way a home service opens (the video picker first); under it the stored enhance tasks as cards
 * (AppHelpers.enhanceTaskList, the given list ComposableCallLambda's default case restarts as
 * AppHelpers.VideoEnhancerScreen). Home is a LazyColumn, so the list's own LazyColumn gets a bounded height.
 */
@Composable
fun VideoEnhancerScreen(modifier: Modifier?) {
    val navigator = BottomMenuComposables.iconLambda.current
    Card(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { navigator.handleServiceClick("enhance_video", null) },
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.service_enhance_video), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.home_video_enhancer_body), style = MaterialTheme.typography.bodySmall)
        }
    }
    Box(Modifier.heightIn(max = 480.dp)) {
        AppHelpers.enhanceTaskList(null, currentComposer, 0)
    }
}
