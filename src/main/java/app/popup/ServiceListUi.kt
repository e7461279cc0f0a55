/*
 * Shows editing services in a modal bottom sheet and holds a set of unrelated helpers.
 * ServiceListSheet owns the expanded flag and provides a ServiceClickHandler through
 * LocalServiceClickHandler; every tile in this file reads that handler instead of receiving a
 * click callback. ExpandableServiceList always shows up to three top cards, plus seven entries of
 * moreServices and an expand button. MoreServicesGrid adds the entries after the seventh, so both
 * depend on the same split at index seven. The helpers cover JSON encoder and decoder casts, an
 * email-link credential, tag badges, a video-enhancer intent, Joda time-zone decoding, and
 * flag-driven type lookups.
 */
package app.popup

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.firebase.auth.EmailAuthCredential

import java.io.DataInput
import java.io.IOException

import kotlin.math.max
import kotlin.math.min

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

import services.EditorService as ServiceItem
import services.ServiceTag
import servicesheet.LocalServiceClickHandler
import servicesheet.LocalServiceSheetTracker
import servicesheet.ServiceClickHandler
import servicesheet.ServiceSheetUiState

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import org.joda.time.DateTimeZone
import org.joda.time.tz.CachedDateTimeZone
import org.joda.time.tz.FixedDateTimeZone
import androidx.compose.ui.graphics.Color
import t0.o

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceListSheet(
    uiState: ServiceSheetUiState,
    onDismissRequest: () -> Unit,
    onServiceClick: (ServiceItem) -> Unit,
) {
    // Read here, outside the sheet content, so the shown-event effect below can use it after the
    // sheet is composed.
    val tracker = LocalServiceSheetTracker.current
    // skipPartiallyExpanded opens the sheet fully. Zero content insets let the content reach the
    // screen edges, and the container is white at 0.99 alpha.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White.copy(alpha = 0.99F),
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Tiles deeper in the tree read this handler from the composition local, so ServiceRow and
        // ServiceToggleItem need no click parameter threaded through them.
        CompositionLocalProvider(
            LocalServiceClickHandler provides ServiceClickHandler(onServiceClick, onDismissRequest)
        ) {
            // The flag lives inside the sheet content, so it starts collapsed each time the sheet
            // enters composition again.
            var expanded by remember { mutableStateOf(false) }
            ExpandableServiceList(
                expanded = expanded,
                onExpendCollapseClick = { expanded = !expanded },
                uiState = uiState,
            )
            // The extra grid exists only while expanded; collapsing removes it from composition.
            if (expanded) {
                MoreServicesGrid(uiState = uiState)
            }
        }
    }
    // Keyed on Unit, so the shown event fires once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        tracker.trackSheetShown()
    }
}

fun packHighWord(value: Int): Long {
    // The value goes into the upper 32 bits and the lower 32 bits stay zero. For example, 1 gives
    // 4294967296.
    return (value.toLong() shl 32) or (0L and 0xffffffffL)
}

@Composable
fun ExpandableServiceList(
    expanded: Boolean,
    onExpendCollapseClick: () -> Unit,
    uiState: ServiceSheetUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Always visible 3 services
        val visibleServices = uiState.topServices
        // getOrNull lets the list hold fewer than three entries; missing slots are skipped along
        // with their spacers.
        val topTagService = visibleServices.getOrNull(0)
        val bottomLeftTagService = visibleServices.getOrNull(1)
        val bottomRightTagService = visibleServices.getOrNull(2)
        // Reads the handler that ServiceListSheet provides.
        val clickHandler = LocalServiceClickHandler.current
        Row {
            Spacer(modifier = Modifier.width(12.dp))
            if (topTagService != null) {
                // The enabled flag is true only when exactly two top services exist, and
                // ServiceToggleItem then limits titles to one line. With three services, each card
                // gets two lines.
                ServiceToggleItem(
                    service = topTagService,
                    enabled = visibleServices.size == 2,
                    onClick = { clickHandler.onServiceClick(it) },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            if (bottomLeftTagService != null) {
                // The 8dp spacer is added only together with its card, so no trailing gap appears
                // when slots are missing.
                Spacer(modifier = Modifier.width(8.dp))
                ServiceToggleItem(
                    service = bottomLeftTagService,
                    enabled = visibleServices.size == 2,
                    onClick = { clickHandler.onServiceClick(it) },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            if (bottomRightTagService != null) {
                Spacer(modifier = Modifier.width(8.dp))
                ServiceToggleItem(
                    service = bottomRightTagService,
                    enabled = visibleServices.size == 2,
                    onClick = { clickHandler.onServiceClick(it) },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }

        Spacer(modifier = Modifier.height(12.dp))

        val configuration = LocalConfiguration.current
        // Four columns share the screen width minus 16dp, using integer division in dp. For
        // example, 360 gives (360-16)/4 = 86dp. It is recomputed only when the configuration
        // changes.
        val itemWidth = remember(configuration) { ((configuration.screenWidthDp - 16) / 4).dp }
        val services = uiState.moreServices
        // First row: four services
        Row {
            for (rowServices in services.take(4)) {
                ServiceRow(
                    service = rowServices,
                    onClick = { clickHandler.onServiceClick(it) },
                    modifier = Modifier.width(itemWidth),
                    contentPadding = PaddingValues(horizontal = 1.dp),
                )
            }
        }

        // Second row: three services and the expand/collapse button
        Row {
            // subList(4, 7) needs at least seven entries in moreServices; fewer throws
            // IndexOutOfBoundsException. It leaves the fourth column free for the button.
            for (rowServices in services.subList(4, 7)) {
                ServiceRow(
                    service = rowServices,
                    onClick = { clickHandler.onServiceClick(it) },
                    modifier = Modifier.width(itemWidth),
                    contentPadding = PaddingValues(horizontal = 1.dp),
                )
            }
            // The count is the number of services hidden behind the button. For example, 12
            // entries give 5.
            ExpandCollapseButton(
                expanded,
                services.size - 7,
                onExpendCollapseClick,
                modifier = Modifier.width(itemWidth),
            )
        }
    }
}

@Composable
fun MoreServicesGrid(uiState: ServiceSheetUiState, modifier: Modifier = Modifier) {
    val allServices = uiState.moreServices
    // Services after the first seven, which are shown in the collapsed list
    val services = allServices.takeLast(allServices.size - 7)
    val configuration = LocalConfiguration.current
    val itemWidth = remember(configuration) { ((configuration.screenWidthDp - 16) / 4).dp }
    // The 8dp padding on each side adds up to the 16dp subtracted in the item width, so four
    // columns fill the row.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        // Four services per row
        val rowCount = (services.size + 3) / 4
        for (rowIndex in 0 until rowCount) {
            Row(modifier = modifier) {
                val start = max(0, rowIndex * 4)
                // Caps the last row at the list end, so a partial row holds only the leftover
                // items.
                val end = min(start + 4, services.size)
                for (service in services.subList(start, end)) {
                    val clickHandler = LocalServiceClickHandler.current
                    ServiceRow(
                        service = service,
                        onClick = { clickHandler.onServiceClick(it) },
                        modifier = modifier.width(itemWidth),
                        contentPadding = PaddingValues(horizontal = 1.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun ExpandCollapseButton(expanded: Boolean, count: Int, onClick: () -> Unit, modifier: Modifier) {
    // Remembered so the angle survives recomposition. It starts at 0, so a collapsed first
    // composition does not animate.
    val rotation = remember { Animatable(0f) }

    // Restarts whenever expanded changes and turns the icon toward 180 degrees when expanded or
    // back to 0. A new change cancels the running animation.
    LaunchedEffect(expanded) {
        rotation.animateTo(if (expanded) 180f else 0f)
    }
    // Combined with a null indication, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier =
        modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
    ) {
        Column(
            modifier =
            Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_collapse_expand_service),
                contentDescription = null,
                modifier = Modifier.size(32.dp).graphicsLayer { rotationZ = rotation.value },
            )
            val expandSubtitle = if (expanded) {
                "Collapse"
            } else {
                // The count fills the format argument of the "more" string.
                val args = arrayOf<Any>(count)
                val resources = LocalContext.current.resources
                // If formatting fails, the exception and the arguments are passed to kx.c_2.a.d,
                // and the unformatted string is shown instead.
                try {
                    resources.getString(R.string.home_top_cell_subtitle_more, *args)
                } catch (e: Exception) {
                    kx.c_2.a.d(
                        e,
                        "String format error for resource ID: 2132017862 with args: " + args.joinToString()
                    )
                    resources.getString(R.string.home_top_cell_subtitle_more)
                }
            }
            // Fixed at two lines, like the ServiceRow labels, so the button keeps the same height
            // as the tiles next to it.
            Text(
                text = expandSubtitle,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.o,
                fontWeight = v2.b0_2.j,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.o,
            )
        }
    }
}

@Composable
fun ServiceRow(
    service: ServiceItem,
    onClick: (ServiceItem) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    // The Box lets the tag badge overlay the top-end corner of the icon and label column.
    Box(
        modifier =
        modifier
            .clickable { onClick(service) },
    ) {
        Column(
            modifier =
            Modifier
                .padding(contentPadding)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ServiceIcon(
                service = service,
                modifier = Modifier.size(32.dp),
            )
            // minLines and maxLines of 2 keep every tile in a row the same height whatever the
            // title length.
            Text(
                text = stringResource(service.titleRes),
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.o,
                fontWeight = v2.b0_2.j,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.o,
            )
        }
        // Only tagged services get a badge; getTagDrawable picks the image.
        if (service.tag != ServiceTag.NONE) {
            Image(
                painter = painterResource(getTagDrawable(service.tag)),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).padding(start = 6.dp, top = 8.dp),
            )
        }
    }
}

@Composable
fun ServiceToggleItem(
    service: ServiceItem,
    enabled: Boolean,
    onClick: (ServiceItem) -> Unit,
    modifier: Modifier
) {
    // Surface supplies the click handling and a fixed 112dp card height. The Int argument of
    // RoundedCornerShape is a percent of the size, and the border is white at 40% alpha.
    Surface(
        onClick = { onClick(service) },
        modifier = modifier.height(112.dp),
        shape = RoundedCornerShape(20),
        color = Color.White,
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.4F)),
    ) {
        Row(modifier = Modifier.padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            ServiceIcon(
                service = service,
                modifier = Modifier.padding(end = 8.dp).size(32.dp),
            )
            Text(
                text = stringResource(service.titleRes),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                lineHeight = 19.sp,
                maxLines = if (enabled) 1 else 2,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
fun ServiceIcon(service: ServiceItem, modifier: Modifier) {
    // Picks the first source present: a Lottie animation, then imageModel loaded through Coil,
    // then the iconRes drawable.
    val lottieSource = service.lottieSource
    if (lottieSource != null) {
        val composition by rememberLottieComposition(y9.p_2(lottieSource))
        // IterateForever loops the animation for as long as the icon stays composed.
        val progress = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
        LottieAnimation(
            composition = composition,
            progress = { progress.value },
            modifier = modifier,
            contentScale = f2.j.a
        )
    } else if (service.imageModel != null) {
        AsyncImage(model = service.imageModel, contentDescription = null, modifier = modifier)
    } else {
        Image(
            painter = painterResource(service.iconRes),
            contentDescription = null,
            modifier = modifier,
        )
    }
}

fun Decoder.requireJsonDecoder(): JsonDecoder {
    // The safe cast turns a non-JSON format into IllegalStateException that names the actual
    // decoder class, not ClassCastException.
    return this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
        )
}

fun Encoder.requireJsonEncoder(): JsonEncoder {
    // Same check for the encoder side.
    return this as? JsonEncoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
        )
}

fun emailLinkCredential(email: String, emailLink: String): EmailAuthCredential {
    // The link is checked by EmailAuthCredential.d0 before the credential is built; rejection
    // throws IllegalArgumentException.
    if (!EmailAuthCredential.d0(emailLink)) {
        throw IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function")
    }
    return EmailAuthCredential(email, null, emailLink, null, false)
}

// Tag order by ordinal: 0 hot, 3 Christmas, 4 lunar new year, 5 new year, 6 "30/4", others new
fun getTagDrawable(type: ServiceTag): Int {
    // Matches on ordinal, so the mapping follows the declaration order of ServiceTag; reordering
    // its entries changes which badge appears. Ordinals 1, 2 and any above 6 fall back to the new
    // tag.
    return when (type.ordinal) {
        0 -> R.drawable.hot_tag
        3 -> R.drawable.seasonal_tag_chris
        4 -> R.drawable.seasonal_tag_lunar_new_year
        5 -> R.drawable.seasonal_tag_new_year
        6 -> R.drawable.tag_30_4
        else -> R.drawable.new_tag
    }
}

fun createVideoEnhancerIntent(context: Context, task: EnhanceVideoTask): Intent {
    // The task travels under "KEY_TASK"; the receiving activity has to read it under the same key.
    return Intent(context, VideoEnhancerActivity::class.java).putExtra("KEY_TASK", task)
}

fun vo.q0.enclosingTypeOrNull(typeTable: w0.f1_2): vo.q0? {
    // Bit 0x100 is tested first, so it wins when both bits are set: m is returned directly.
    // Otherwise bit 0x200 resolves n through typeTable, and with neither bit the result is null.
    val flags = c
    return if ((flags and 0x100) == 256) m else if ((flags and 0x200) == 512) typeTable.b(n) else null
}

// Leading byte selects the zone encoding
@Throws(IOException::class)
fun readTimeZone(input: DataInput, id: String): DateTimeZone {
    // The first byte chooses the format: 'C' wraps the zone read by wr.e_2.r in a cache, 'P'
    // returns that zone directly, and 'F' builds a fixed-offset zone. Any other byte throws
    // IOException.
    return when (input.readUnsignedByte()) {
        'C'.code -> CachedDateTimeZone.forZone(wr.e_2.r(input, id))
        'F'.code -> {
            // Arguments are evaluated left to right, so the name is read first, then the wall
            // offset, then the standard offset, matching the stream order.
            val fixed = FixedDateTimeZone(id, input.readUTF(), readCompactMillis(input).toInt(), readCompactMillis(input).toInt())
            val utc = DateTimeZone.UTC
            // A fixed zone equal to UTC is swapped for the shared DateTimeZone.UTC instance.
            if (fixed == utc) utc else fixed
        }
        'P'.code -> wr.e_2.r(input, id)
        else -> throw IOException("Invalid encoding")
    }
}

// Top two bits of the first byte select the unit: 30 minutes, minutes, seconds, or a raw long
@Throws(IOException::class)
fun readCompactMillis(input: DataInput): Long {
    val first = input.readUnsignedByte()
    val value: Long
    val unit: Long
    // For example, first byte 0x02 falls in case 0: value 2 times 1800000 gives 3600000 ms.
    when (first shr 6) {
        1 -> {
            // Shifting left 26 and then arithmetically right 2 moves the low six bits of the first
            // byte to bits 24 to 29 with sign extension, giving a signed 30-bit count of minutes
            // across four bytes. For example, 0x40 0x00 0x00 0x3C gives 60 minutes, which is
            // 3600000 ms.
            val high = (first shl 26 shr 2) or (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8)
            value = (input.readUnsignedByte() or high).toLong()
            unit = 60000L
        }
        2 -> {
            // The Long shifts sign-extend the low six bits of the first byte into bits 32 to 37,
            // followed by four more bytes of seconds. For example, 0x80 0x00 0x00 0x0E 0x10 gives
            // 3600 s, which is 3600000 ms.
            value = (first.toLong() shl 58 shr 26) or
                (input.readUnsignedByte() shl 24).toLong() or
                (input.readUnsignedByte() shl 16).toLong() or
                (input.readUnsignedByte() shl 8).toLong() or
                input.readUnsignedByte().toLong()
            unit = 1000L
        }
        // Case 3 returns the following eight bytes as milliseconds without scaling.
        3 -> return input.readLong()
        else -> {
            // Sign-extends the low six bits, so the range is -32 to 31 half-hours. For example,
            // 0x3F gives -1, which is -1800000 ms.
            value = (first shl 26 shr 26).toLong()
            unit = 1800000L
        }
    }
    return value * unit
}

fun vo.y_2.receiverTypeOrNull(typeTable: w0.f1_2): vo.q0? {
    // If o() is true, j is returned. Otherwise bit 0x40 selects a lookup of k in typeTable, and
    // with neither the result is null.
    return if (o()) j else if ((c and 0x40) == 64) typeTable.b(k) else null
}

fun vo.y_2.functionReturnType(typeTable: w0.f1_2): vo.q0 {
    val flags = c
    // Bit 8 returns g directly. Otherwise bit 0x10 must be set to resolve h through typeTable;
    // without either bit it throws.
    return if ((flags and 8) == 8) {
        g
    } else {
        if ((flags and 0x10) != 16) {
            throw IllegalStateException("No returnType in ProtoBuf.Function")
        }
        typeTable.b(h)
    }
}

fun vo.g0_2.propertyReturnType(typeTable: w0.f1_2): vo.q0 {
    val flags = c
    // Same flag pattern as functionReturnType; only the error message differs.
    return if ((flags and 8) == 8) {
        g
    } else {
        if ((flags and 0x10) != 16) {
            throw IllegalStateException("No returnType in ProtoBuf.Property")
        }
        typeTable.b(h)
    }
}

fun vo.y0_2.parameterType(typeTable: w0.f1_2): vo.q0 {
    val flags = c
    // Here the bits are 4 for f directly and 8 for a typeTable lookup of g; with neither bit it
    // throws.
    return if ((flags and 4) == 4) {
        f
    } else {
        if ((flags and 8) != 8) {
            throw IllegalStateException("No type in ProtoBuf.ValueParameter")
        }
        typeTable.b(g)
    }
}

/**
 * Subclasses supply a single text() result.
 */
abstract class TextSource {
    abstract fun text(): String
}
