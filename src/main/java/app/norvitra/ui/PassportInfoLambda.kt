/*
 * Draws one of two card bodies, picked by the integer publicKeyModulus: either a template option
 * or a service tile. The template option has a title, a watermark note, a size/dpi/JPEG line and a
 * selection mark. The service tile has an icon, an optional tag badge and a title. The untyped x
 * is cast to whatever each branch expects, so callers must pair 0 with a PassportTemplate or null,
 * and any other value with an EditorService. A mismatched type throws ClassCastException during
 * composition. The text flag sets the selected styling in the template branch and a one-line title
 * in the service branch. Callers build an instance and invoke it inside composition, as
 * PassportInfoLambda(0, y, text)() does.
 */
package app.norvitra.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import services.EditorService
import services.ServiceTag as TagKind
import app.popup.ServiceIcon
import app.popup.getTagDrawable
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

class PassportInfoLambda(
    val publicKeyModulus: Int,
    val x: Any?,
    val text: Boolean
) {
    @Composable
    operator fun invoke() {
        // 0 shows the passport template info, any other value a service tile
        when (publicKeyModulus) {
            0 -> {
                // Here text means selected: true gives white headings and the checked image, false
                // gives black headings and the radio image.
                val selected = text
                val colorSelected = if (selected) Color.White else Color.Black
                Box(Modifier.fillMaxWidth().padding(16.dp)) {
                    Column {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.free_save),
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = FontWeight.Bold,
                                color = colorSelected
                            )
                        }
                        Row(
                            Modifier.padding(top = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.have_watermark),
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Bold,
                                color = colorSelected
                            )
                        }
                        Row(
                            Modifier.padding(top = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // When not selected, the spec line is 40% alpha black so it reads as
                            // secondary. When selected, it is plain white, matching the headings.
                            val colorNormal = if (selected) Color.White else Color.Black.copy(alpha = 0.4f)
                            // The nullable cast lets a null x through and shows an empty size at
                            // the Text below. A non-null x of any other type still throws here.
                            val item = this@PassportInfoLambda.x as PassportTemplate?
                            val sizeText = item?.sizeText
                            Text(
                                text = sizeText ?: "",
                                style = MaterialTheme.typography.labelMedium,
                                color = colorNormal
                            )
                            // Each divider is a 1dp by 9dp bar with 8dp of space on each side,
                            // separating size, dpi and format.
                            VerticalDivider(
                                Modifier
                                    .padding(horizontal = 8.dp)
                                    .height(9.dp)
                                    .width(1.dp)
                            )
                            // The dpi comes from the PassportTemplate constant FREE_DPI with "dpi"
                            // appended, not from the item, so every template shows the same value.
                            Text(
                                text = "${PassportTemplate.FREE_DPI}dpi",
                                style = MaterialTheme.typography.labelMedium,
                                color = colorNormal
                            )
                            VerticalDivider(
                                Modifier
                                    .padding(horizontal = 8.dp)
                                    .height(9.dp)
                                    .width(1.dp)
                            )
                            // The format label is fixed and does not depend on x.
                            Text(
                                text = "JPEG",
                                style = MaterialTheme.typography.labelMedium,
                                color = colorNormal
                            )
                        }
                    }
                    // The Image is declared after the Column inside the Box, so it is drawn over
                    // the text at the top-right corner. It is decorative, so it has no content
                    // description.
                    Image(
                        painter = if (selected) {
                            painterResource(R.drawable.cb_selected)
                        } else {
                            painterResource(R.drawable.radio_button)
                        },
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
            }

            else -> {
                // With fillMaxSize and Center arrangement, the icon row and title are centred
                // vertically in whatever height the parent gives the tile.
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center
                ) {
                    // This is a non-null cast, so a null x or any non-EditorService value throws
                    // here.
                    val service = this@PassportInfoLambda.x as EditorService
                    Row {
                        ServiceIcon(
                            service,
                            Modifier
                                .padding(start = 16.dp, top = 16.dp)
                                .size(32.dp)
                        )
                        val tag = service.tag
                        // NONE means no badge. Every other tag is mapped to a drawable by
                        // getTagDrawable and drawn to the right of the icon.
                        if (tag != TagKind.NONE) {
                            Image(
                                painter = painterResource(getTagDrawable(tag)),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 6.dp, top = 8.dp)
                            )
                        }
                    }
                    val titleRes = service.titleRes
                    // When text is true, line breaks become spaces and the title is capped at one
                    // ellipsized line, so "A\nB" shows as "A B". When false, the break is kept and
                    // up to two lines show.
                    val title = if (text) {
                        stringResource(titleRes).replace("\n", " ")
                    } else {
                        stringResource(titleRes)
                    }
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 8.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (text) 1 else 2,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
