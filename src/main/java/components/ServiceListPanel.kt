/*
 * Builds home's service list from configured sections. ServiceListPanel lays out the two header
 * buttons, then one ServiceSection per section, and each section splits its items into equal-width
 * rows of UseCaseCard. Every card sends its tap to the navigator from
 * BottomMenuComposables.iconLambda. ratioOf turns a card's ratio string into its box's aspect
 * ratio, and serviceIcon picks a drawable when the card has no image.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import android.content.Context
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home3.BottomMenuComposables
import composebridge.ModelPainter
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

/**
 * Home's sections (HOME_USECASES_CONFIG): under the account and AI assistant buttons, each section's title
 * (with its badge) over a grid of its use cases, gridCol cards a row, each card as wide as its ratio says.
 * A card shows its image (imageUrl, else gifUrl; with neither, the icon of the service its id names), its title
 * when showTitle, and a PRO mark when showProIcon; a tap follows the card's deep link, or opens the service of
 * the card's id when it has none.
 */
@Composable
fun ServiceListPanel(
    sections: List<HomeServiceItem>,
    onAccountClick: () -> Unit,
    onAiAssistClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onAiAssistClick) { Text(stringResource(R.string.home_ai_assistant)) }
            TextButton(onClick = onAccountClick) { Text(stringResource(R.string.home_account)) }
        }
        // Sections appear in list order, and a spacer follows every section, the last one
        // included.
        for (section in sections) {
            ServiceSection(section)
            Spacer(Modifier.padding(top = 16.dp))
        }
    }
}

@Composable
private fun ServiceSection(section: HomeServiceItem) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(bottom = 8.dp)) {
        Text(text = section.title, style = MaterialTheme.typography.titleMedium)
        // An empty badge string draws nothing, leaving the title alone in its row.
        if (section.badge.isNotEmpty()) {
            Text(
                text = section.badge,
                style = MaterialTheme.typography.labelSmall,
                color = Color.White,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp),
            )
        }
    }
    // The whole section takes its column count from its first item only: "3" gives 3, "0" or "-1"
    // gives 1, and a missing or non-numeric gridCol gives 2.
    val columns = section.items.firstOrNull()?.gridCol?.toIntOrNull()?.coerceAtLeast(1) ?: 2
    // chunked keeps the order and leaves a shorter last row: five items at two columns give rows
    // of 2, 2 and 1.
    for (row in section.items.chunked(columns)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(bottom = 8.dp)) {
            for (item in row) {
                UseCaseCard(item, Modifier.weight(1f))
            }
            // Equal-weight spacers fill the last row so its cards keep the width of full rows; at
            // 2 columns a lone card takes half the width, not all of it.
            repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

@Composable
private fun UseCaseCard(item: HomeServiceUseCaseItem, modifier: Modifier) {
    // The navigator is read from a composition local while composing; both tap routes go through
    // it.
    val navigator = BottomMenuComposables.iconLambda.current
    val context = LocalContext.current
    val image = item.imageUrl.ifEmpty { item.gifUrl }
    // The painter is remembered per context and image string. It is created even when image is
    // empty, though only the non-empty branch draws it.
    val painter = remember(context, image) { ModelPainter(context, image) }
    Column(
        modifier = modifier.clickable {
            // A non-empty deep link wins; otherwise the card's id goes to handleServiceClick with
            // null as its second argument.
            if (item.deepLink.isNotEmpty()) navigator.openDeepLink(item.deepLink) else navigator.handleServiceClick(item.id, null)
        },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratioOf(item.ratio))
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            if (image.isEmpty()) {
                // The lookup by resource name is remembered per id, so getIdentifier does not run
                // again on every recomposition.
                val icon = remember(context, item.id) { serviceIcon(context, item.id) }
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.align(Alignment.Center).fillMaxSize(0.4f))
            } else {
                Image(painter = painter, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            }
            if (item.showProIcon) {
                Text(
                    text = stringResource(R.string.home_pro),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .background(Color(0xFFFF9800), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp),
                )
            }
        }
        // Titles are cut to one line with an ellipsis, so the text under a card never takes more
        // than one line.
        if (item.showTitle) {
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/** The drawable of service [id]'s icon: "ic_service_<id>", else the common "ic_service". */
private fun serviceIcon(context: Context, id: String): Int =
    context.resources.getIdentifier("ic_service_$id", "drawable", context.packageName).takeIf { it != 0 } ?: R.drawable.ic_service

/** "w:h" as a width/height ratio; 1 when absent or malformed. */
private fun ratioOf(ratio: String?): Float {
    // A null ratio returns 1 at once. Pieces that are not numbers are dropped instead of rejecting
    // the string, so "a:16:9" still yields [16, 9].
    val parts = ratio?.split(':')?.mapNotNull { it.trim().toFloatOrNull() } ?: return 1f
    // Exactly two positive numbers are needed: "16:9" gives about 1.78 and "3:4" gives 0.75, while
    // "0:5", "16" or "1:2:3" fall back to 1, a square box.
    return if (parts.size == 2 && parts[0] > 0f && parts[1] > 0f) parts[0] / parts[1] else 1f
}
