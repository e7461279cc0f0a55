/*
 * Renders one cell of a paged asset grid. The instance holds every input as a field, so each call
 * needs only the grid index and the composer. From those it reads the asset, derives its selection
 * flags, and passes them to ItemTile with the stored callbacks.
 */
package app.renralix

import androidx.compose.foundation.lazy.grid.LazyGridItemScope as LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import ixvelio.app.remove.screen.picker.data.SelectionType
import media.MediaAsset as AssetItem
import state.ResultState as AlbumFilter
import state.Loading as SpecificAlbum
import app.renralix.RenraLixUiState as LimitedDealData

internal class AssetItemsContent(
    private val viewModel: LazyPagingItems<AssetItem>,
    private val selectedItems: List<AssetItem>,
    private val selectionState: LimitedDealData,
    private val albumFilter: AlbumFilter,
    private val onClick: (AssetItem) -> Unit,
    private val onLongClick: (AssetItem) -> Unit,
    private val onSelect: (AssetItem) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // If bits 0x30 of changed are zero, the index state is unknown, so the composer is asked:
        // 32 means changed, 16 unchanged. For example, changed = 0 with the same index gives dirty
        // = 16.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // Skips only when dirty masked by 0x91 equals 0x90 and the composer is skipping, so dirty
        // = 16 from the example still renders.
        if ((dirty and 0x91 xor 0x90) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        } else {
            // A null item at this index ends the call without drawing the tile.
            val asset = viewModel[index] ?: return
            val isSelected = selectedItems.contains(asset)
            val isMultiSelectMode = selectionState.config.selectionType is SelectionType.Multiple
            // Counts id matches rather than giving a position: 1 for an asset whose id appears
            // once, 0 when it is unselected.
            val selectionIndex = selectedItems.count { it.id == asset.id }
            // True only when the filter is a SpecificAlbum whose uri equals this asset's uri.
            val canSelect = albumFilter is SpecificAlbum && albumFilter.uri == asset.uri
            ItemTile(
                item = asset,
                isSelected = isSelected,
                isAlbumSelected = true,
                onClick = onClick,
                isMultiSelectMode = isMultiSelectMode,
                selectionIndex = selectionIndex,
                enabled = true,
                canSelect = canSelect,
                onSelect = onLongClick,
                onRemove = onSelect,
                composer = composer,
            )
        }
    }
}
