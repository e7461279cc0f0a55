package picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import ix.getStringByName
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import media.MediaAsset

/**
 * The asset picker's screen: a back button and the service it picks for, the device's albums, the
 * assets of the album shown (three a row, newest first; a tap picks one, see
 * RenraLixActivity.onAssetSelected) and, when it takes several, how many it takes and how many are
 * picked. The first album is shown once the albums are there.
 */
@Composable
fun RenraLixScreenContent(activity: RenraLixActivity) {
    val viewModel = activity.viewModel
    val state by viewModel.uiState.collectAsState()
    val selected by viewModel.selectedAssets.collectAsState()
    val assets = viewModel.pagingAssets.collectAsLazyPagingItems()
    LaunchedEffect(state.albums) {
        if (viewModel.selectedAlbum.value == null) viewModel.selectedAlbum.value = state.albums.firstOrNull()
    }
    val config = state.config
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.back_button),
                contentDescription = stringResource(R.string.common_back),
                modifier = Modifier.size(40.dp).clickable { activity.onBackPressed() },
            )
            Text(
                text = LocalContext.current.getStringByName("service_${config.value}") ?: "",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(start = 12.dp),
            )
        }
        if (state.albums.isNotEmpty()) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                items(state.albums) { album ->
                    Text(
                        text = album.name,
                        fontWeight = if (album == state.selectedAlbum) FontWeight.SemiBold else FontWeight.Normal,
                        modifier = Modifier.clickable { viewModel.selectedAlbum.value = album },
                    )
                }
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            if (assets.itemCount == 0) {
                Text(
                    text = stringResource(R.string.asset_picker_empty),
                    modifier = Modifier.align(Alignment.Center).padding(32.dp),
                )
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                items(assets.itemCount) { index ->
                    val asset = assets[index]
                    if (asset != null) AssetCell(asset, asset in selected) { activity.onAssetSelected(asset) }
                }
            }
        }
        val selectionType = config.selectionType
        if (selectionType is SelectionType.Multiple) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.multiple_image_picker_guide, selectionType.min, selectionType.limit),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f),
                )
                // The tree's picker labels its create button with the count; it is enabled within min..limit.
                Button(onClick = activity::onCreateClick, enabled = selected.size in selectionType.min..selectionType.limit) {
                    Text(text = "${selected.size}/${selectionType.limit}")
                }
            }
        }
    }
}

@Composable
private fun AssetCell(asset: MediaAsset, isSelected: Boolean, onClick: () -> Unit) {
    val frame = if (isSelected) Modifier.border(3.dp, MaterialTheme.colorScheme.primary) else Modifier
    AsyncImage(
        model = asset.uri,
        contentDescription = asset.name,
        modifier = Modifier.aspectRatio(1f).background(Color(0xFFF3F3F4)).then(frame).clickable(onClick = onClick),
    )
}
