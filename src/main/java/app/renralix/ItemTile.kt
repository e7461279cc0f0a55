package app.renralix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import composebridge.composeWith
import media.MediaAsset

/**
 * A photo of the asset picker's grid (AssetItemsContent, with its composer): the thumbnail, framed while
 * picked; a tap picks it. On a single pick its expand mark (PickerIconContent's) picks it too
 * ([onSelect]); on a multiple pick a picked photo's small cross takes it out ([onRemove]). [canSelect]
 * marks the photo being prepared for the tool (a progress ring over it). The marks stay too small to be
 * taken for photos.
 */
@Suppress("UNCHECKED_CAST")
fun ItemTile(
    item: MediaAsset,
    isSelected: Boolean,
    isAlbumSelected: Boolean,
    onClick: (MediaAsset) -> Unit,
    isMultiSelectMode: Boolean,
    selectionIndex: Int,
    enabled: Boolean,
    canSelect: Boolean,
    onSelect: (MediaAsset) -> Unit,
    onRemove: (MediaAsset) -> Unit,
    composer: Composer,
) = composeWith(composer) {
    val frame = if (isSelected && selectionIndex > 0) Modifier.border(3.dp, MaterialTheme.colorScheme.primary) else Modifier
    Box(Modifier.aspectRatio(1f).background(Color(0xFFF3F3F4)).then(frame).clickable(enabled && isAlbumSelected) { onClick(item) }) {
        AsyncImage(model = item.uri, contentDescription = item.name, modifier = Modifier.fillMaxSize())
        if (isMultiSelectMode) {
            if (isSelected) {
                Box(Modifier.align(Alignment.TopEnd).padding(6.dp).clickable { onRemove(item) }) {
                    (PickerIconContent.SmallCloseIcon as @Composable () -> Unit)()
                }
            }
        } else {
            Box(Modifier.align(Alignment.BottomEnd).padding(6.dp).clickable(enabled) { onSelect(item) }) {
                (PickerIconContent.ExpandIconItem as @Composable () -> Unit)()
            }
        }
        if (canSelect) CircularProgressIndicator(Modifier.align(Alignment.Center).size(24.dp))
    }
}
