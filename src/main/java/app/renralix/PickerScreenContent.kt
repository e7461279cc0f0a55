/*
 * Fills the screen scaffold's body with PickerContent, padded by the scaffold's insets. On each
 * call it reads the loading, album and selected-asset states and binds two selection methods. It
 * then passes those values and the stored callbacks through composeWith.
 */
package app.renralix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.renralix.PickerContent
import composebridge.composeWith
import media.MediaAsset as AssetItem
import state.ResultState as AlbumFilter
import app.renralix.RenraLixUiState as LimitedDealData
import app.renralix.RenraLixViewModel as AssetSelection

internal class PickerScreenContent(
    private val viewModel: LazyPagingItems<AssetItem>,
    private val selection: AssetSelection,
    private val onAssetSelected: (AssetItem) -> Unit,
    private val onConfirm: () -> Unit,
    private val onItemClick: (AssetItem) -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val loadingState: State<AlbumFilter>,
    private val albumState: State<LimitedDealData>,
    private val assetsState: State<List<AssetItem>>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(scaffoldPadding: PaddingValues, composer: Composer, changed: Int) {
        // If bits 6 of changed are zero, the padding is checked with the composer: 4 means
        // changed, 2 unchanged. For example, changed = 16 with the same padding gives dirty = 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scaffoldPadding)) 4 else 2) else changed
        // Skips when dirty masked by 19 is 18 and the composer is skipping. The example above
        // skips, but changed = 0 with new padding gives 4 and recomposes.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        } else {
            // Reading these State values during composition means a change to any of them
            // recomposes this block.
            val loadingState = loadingState.value
            val selectedAlbum = albumState.value
            val assets = assetsState.value
            // References bound to this selection instance, used for album tab clicks and for
            // removing a selected asset.
            val onAlbumSelect = selection::selectAlbum
            val onAssetRemove = selection::removeSelectedAsset
            // Callbacks map by position: onConfirm becomes onCreateClick, onClose becomes
            // onCameraClick, and onRetry becomes onUpdatePermissionClick.
            composeWith(composer) { PickerContent(
                pickupImageState = loadingState,
                uiState = selectedAlbum,
                selectedAssets = assets,
                assets = viewModel,
                onAlbumTabClick = onAlbumSelect,
                onAssetClick = onAssetSelected,
                onRemoveSelectedItemClick = onAssetRemove,
                onExpandClick = onItemClick,
                onCreateClick = onConfirm,
                onCameraClick = onClose,
                onUpdatePermissionClick = onRetry,
                modifier = Modifier.padding(scaffoldPadding),
            ) }
        }
    }
}
