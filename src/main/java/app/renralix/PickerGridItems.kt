/*
 * Builds the pieces of the photo picker's grid and its chrome as Compose UI. The grid itself is
 * filled by pickerGridItems, which hands every argument to AssetGridContent, wrapping
 * permissionState in a new mutableStateOf, and runs the result against the LazyGridScope.
 * PagedAssetItem does the same for one grid slot through AssetItemsContent, passing the item
 * scope, its index and the current composer. The remaining composables are standalone pieces: the
 * top bar, a picked-asset chip, demo header and cell, album tabs, the camera cell, the settings
 * prompt and a bottom spacer.
 */
package app.renralix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import app.transform.ColorTextPrimary
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.PermissionState
import media.MediaAlbum
import media.MediaAsset
import state.Loading
import state.ResultState

/** The asset grid's items (PickerContent): AssetGridContent adds them to the grid. */
fun LazyGridScope.pickerGridItems(
    uiState: RenraLixUiState,
    assets: LazyPagingItems<MediaAsset>,
    selectedAssets: List<MediaAsset>,
    pickupImageState: ResultState,
    onAssetClick: (MediaAsset) -> Unit,
    onRemoveSelectedItemClick: (MediaAsset) -> Unit,
    onAlbumTabClick: (MediaAlbum) -> Unit,
    onCameraClick: () -> Unit,
    onExpandClick: (MediaAsset) -> Unit,
    permissionState: PermissionState,
    permissionHelper: PermissionHelper,
) = AssetGridContent(
    uiState, assets, selectedAssets, pickupImageState, onAssetClick, onRemoveSelectedItemClick, onAlbumTabClick,
    onCameraClick, onExpandClick, mutableStateOf(permissionState), permissionHelper,
).invoke(this)

/** The picker's top bar: back, its title, and a progress mark while the picked photo is being prepared. */
@Composable
fun PickerTopBar(pickupImageState: ResultState, onExit: () -> Unit) {
    // The title's weight(1f) takes the leftover width, so the progress mark is pushed to the row's
    // end.
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The back image is a 40dp tap target that calls onExit directly.
        Image(
            painter = painterResource(R.drawable.back_button),
            contentDescription = stringResource(R.string.common_back),
            modifier = Modifier.size(40.dp).clickable(onClick = onExit),
        )
        Text(
            text = stringResource(R.string.asset_picker_title),
            style = MaterialTheme.typography.titleMedium,
            color = ColorTextPrimary,
            modifier = Modifier.padding(start = 12.dp).weight(1f),
        )
        // Only the Loading state shows the ring; any other ResultState leaves just back and title.
        if (pickupImageState is Loading) CircularProgressIndicator(Modifier.size(24.dp))
    }
}

/** A picked asset in the selection row; a tap on its mark takes it out. */
@Composable
fun SelectedAssetItem(asset: MediaAsset, multiple: ixvelio.app.remove.screen.picker.data.SelectionType.Multiple, onRemoveClick: (MediaAsset) -> Unit) {
    // A fixed 64dp square with 4dp around it, so every chip in the selection row is the same size
    // whatever the photo's shape.
    Box(Modifier.padding(4.dp).size(64.dp)) {
        AsyncImage(model = asset.uri, contentDescription = asset.name, modifier = Modifier.fillMaxSize().background(Color(0xFFF3F3F4)))
        // The close mark sits 2dp inside the top-end corner; only it removes the asset, and a tap
        // on the thumbnail does nothing.
        Box(Modifier.align(Alignment.TopEnd).padding(2.dp).clickable { onRemoveClick(asset) }) {
            // The icon is held untyped and cast to a composable lambda before being called, hence
            // the suppressed unchecked cast.
            @Suppress("UNCHECKED_CAST")
            (PickerIconContent.SmallCloseIcon as @Composable () -> Unit)()
        }
    }
}

/** A grid cell: the asset's thumbnail, framed while picked; a tap picks it. */
@Composable
private fun AssetCell(asset: MediaAsset, selectedAssets: List<MediaAsset>, onClick: (MediaAsset) -> Unit) {
    // Membership uses List.contains, so it relies on MediaAsset equality and scans the whole
    // selection for each cell.
    val frame = if (asset in selectedAssets) Modifier.border(3.dp, MaterialTheme.colorScheme.primary) else Modifier
    // Modifier order matters: the gray background is drawn first, the frame over it, and clickable
    // covers the whole square that aspectRatio(1f) makes from the cell's width.
    AsyncImage(
        model = asset.uri,
        contentDescription = asset.name,
        modifier = Modifier.aspectRatio(1f).background(Color(0xFFF3F3F4)).then(frame).clickable { onClick(asset) },
    )
}

@Composable
fun DemoHeader() {
    // A semibold string-resource title for the demo photos.
    Text(stringResource(R.string.asset_picker_demo_header), Modifier.padding(8.dp), fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
}

/**
 * A demo photo is drawn as a plain AssetCell: framed when in selectedAssets, and a tap goes to
 * onAssetClick.
 */
@Composable
fun DemoAssetItem(
    asset: MediaAsset,
    uiState: RenraLixUiState,
    selectedAssets: List<MediaAsset>,
    pickupImageState: ResultState,
    onAssetClick: (MediaAsset) -> Unit,
    onRemoveSelectedItemClick: (MediaAsset) -> Unit,
) = AssetCell(asset, selectedAssets, onAssetClick)

/** The device's albums as tabs over the grid; the one shown is selected. */
@Composable
fun AlbumTabs(uiState: RenraLixUiState, onAlbumClick: (MediaAlbum) -> Unit) {
    // With no selected album the first one is shown, e.g. selectedAlbum null and albums [A, B]
    // gives A; albums must then be non-empty, since first() throws on an empty list.
    val selected = uiState.selectedAlbum ?: uiState.albums.first()
    PickerTabs(selectedTab = selected, tabs = uiState.albums, onTabClick = onAlbumClick)
}

@Composable
fun CameraItem(onCameraClick: () -> Unit) {
    // A square like the photo cells, where a tap anywhere in it calls onCameraClick.
    Box(Modifier.aspectRatio(1f).background(Color(0xFFE5E5EA)).clickable(onClick = onCameraClick), contentAlignment = Alignment.Center) {
        // Worded, so it reads as the camera and not as a photo.
        androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // No content description, because the label below names the cell.
            Icon(painterResource(R.drawable.ic_camera_24dp), null)
            Text(stringResource(R.string.asset_picker_camera), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** A paged photo of the grid: AssetItemsContent, the grid's item content. */
@Composable
fun androidx.compose.foundation.lazy.grid.LazyGridItemScope.PagedAssetItem(
    assets: LazyPagingItems<MediaAsset>,
    index: Int,
    selectedAssets: List<MediaAsset>,
    uiState: RenraLixUiState,
    pickupImageState: ResultState,
    onAssetClick: (MediaAsset) -> Unit,
    onExpandClick: (MediaAsset) -> Unit,
    onRemoveSelectedItemClick: (MediaAsset) -> Unit,
) = AssetItemsContent(assets, selectedAssets, uiState, pickupImageState, onAssetClick, onExpandClick, onRemoveSelectedItemClick)
    .invoke(this, index, currentComposer, 0)

/** Shown while the picker may not read photos: the way to the app's settings. */
@Composable
fun RequestPermissionItem(permissionHelper: PermissionHelper) {
    // The prompt's click is bound to permissionHelper.openAppSettings, and it spans the grid's
    // width with 32dp above and below.
    OpenSettingsPrompt(onClick = permissionHelper::openAppSettings, modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp))
}

/** Room under the grid for the selection bar that overlays it. */
@Composable
fun BottomSpacer() {
    // A fixed 160dp, so the last row can scroll clear of the bar laid over the grid.
    Spacer(Modifier.height(160.dp))
}
