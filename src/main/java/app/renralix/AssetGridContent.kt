/*
 * Builds the lazy grid's items in a fixed order: demo header and demo assets, album tabs with an
 * optional camera cell, one cell per paged asset, a permission request row and a bottom spacer.
 * The instance is itself a LazyGridScope function, so it can be passed wherever a grid content
 * block is expected. Every decision reads only the state and callbacks captured at construction.
 */
package app.renralix

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import media.MediaAlbum
import media.MediaAsset
import state.ResultState as ServiceEvent
import ixvelio.app.remove.screen.picker.PermissionHelper as PermissionRequester
import ixvelio.app.remove.screen.picker.PermissionDenied as PermissionRequired
import ixvelio.app.remove.screen.picker.PermissionState as PermissionStatus
import ixvelio.app.remove.screen.picker.data.SelectionType

/**
 * Content of the asset grid: demo assets, album tabs, camera item, paged assets,
 * the permission request item and the bottom spacer.
 */
class AssetGridContent(
    val uiState: RenraLixUiState,
    val pagingItems: LazyPagingItems<MediaAsset>,
    val items: List<MediaAsset>,
    val serviceEvent: ServiceEvent,
    val onItemClick: (MediaAsset) -> Unit,
    val onItemSelect: (MediaAsset) -> Unit,
    val onAlbumClick: (MediaAlbum) -> Unit,
    val onCameraClick: () -> Unit,
    val onSelectClick: (MediaAsset) -> Unit,
    val permissionState: State<PermissionStatus>,
    val permissionHelper: PermissionRequester
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        if (uiState.demoAssets.isNotEmpty()) {
            // maxLineSpan makes the header fill one whole line whatever the column count.
            scope.item(key = "DemoHeader", span = { GridItemSpan(maxLineSpan) }) {
                DemoHeader()
            }
            // Demo items are keyed by asset id, and lazy grid keys must be unique, so duplicate
            // ids would make the grid throw.
            scope.items(uiState.demoAssets, key = { it.id }) { asset ->
                DemoAssetItem(asset, uiState, items, serviceEvent, onItemClick, onItemSelect)
            }
        }
        val config = uiState.config
        if (uiState.albums.isNotEmpty()) {
            scope.item(key = "AlbumTab", span = { GridItemSpan(maxLineSpan) }) {
                AlbumTabs(uiState, onAlbumClick)
            }
            // The camera cell appears only together with the album tabs, so showCamera has no
            // effect while the album list is empty.
            if (config.showCamera) {
                scope.item(key = "CameraItem") {
                    CameraItem(onCameraClick)
                }
            }
        }
        // Paged cells have no key and are tracked by position; PagedAssetItem gets the index and
        // reads the item from pagingItems itself.
        scope.items(pagingItems.itemCount) { index ->
            PagedAssetItem(pagingItems, index, items, uiState, serviceEvent, onItemClick, onSelectClick, onItemSelect)
        }
        // The request row is shown only while the permission state is exactly PermissionRequired.
        if (permissionState.value == PermissionRequired) {
            scope.item(key = "RequestPermissionItem", span = { GridItemSpan(maxLineSpan) }) {
                RequestPermissionItem(permissionHelper)
            }
        }
        // The spacer is added only in multiple selection with a non-empty items list.
        if (items.isNotEmpty() && config.selectionType is SelectionType.Multiple) {
            scope.item(key = "SpacerBottom", span = { GridItemSpan(maxLineSpan) }) {
                BottomSpacer()
            }
        }
    }
}
