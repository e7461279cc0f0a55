package app.walkthrough

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animate
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.onboarding.HomeNavigationLambda
import app.onboarding.LinkRowContent
import app.onboarding.OnboardingPageContent
import app.onboarding.OnboardingViewModel
import app.onboarding.WalkthroughBackClick
import app.onboarding.WalkthroughComposables
import app.onboarding.WalkthroughData
import app.onboarding.WalkthroughLaunchLambda
import app.onboarding.WalkthroughUiState
import app.onboarding.koinViewModel
import app.ui.theme.ThemeColors
import composebridge.colorOf
import composebridge.packedColor
import ixvelio.app.remove.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// The walkthrough's composables. The tree holds them in app.melvovan.compose.SharedHelpers
// (OnboardingScreen, OnboardingContent, WalkthroughPage, WalkthroughLastPage, BeforeAfterPreview,
// ActionButton, BackHeader), an R8-merged file that stays out of the build; until it comes in, these
// stand for them (WalkthroughScreens is the name their hand-lowered callers use), built around the
// tree's own pieces: OnboardingPageContent (the pager's pages), LaunchCoroutineAction (Next),
// WalkthroughBackClick (back), WalkthroughLaunchLambda (page event), HomeNavigationLambda (exit),
// WalkthroughComposables (back icon, slider label) and LinkRowContent (the buttons' content).

/** Pages: the two slides OnboardingPageContent shows (pages 0 and 1), then the last page. */
private const val PAGE_COUNT = 3

/**
 * The walkthrough of the tool picked in the survey (route "walk_though/{service}"). The last page's
 * button sets shouldGoNext; HomeNavigationLambda then opens home and calls [onComplete]. Back goes to
 * the previous page, or [onBack] on the first.
 */
@Composable
fun WalkthroughScreen(onBack: () -> Unit, onComplete: () -> Unit, modifier: Modifier?, viewModel: OnboardingViewModel?) {
    val model = viewModel ?: koinViewModel(OnboardingViewModel::class.java)
    val state by model.serviceState.collectAsState()
    val pagerState = rememberPagerState { PAGE_COUNT }
    val context = LocalContext.current
    LaunchedEffect(state.shouldGoNext, block = suspendBlock(HomeNavigationLambda(state.shouldGoNext, context, onComplete, null)))
    // The last page's button (ThunkAction kind 1): asks for home (shouldGoNext) and logs the step.
    @Suppress("UNCHECKED_CAST")
    val onGoNext = remember(model, pagerState) { app.auth.ThunkAction(1, model, pagerState) as () -> Unit }
    WalkthroughContent(state, pagerState, onGoNext, onBack, modifier ?: Modifier)
}

/** The pager of the tree's pages (OnboardingPageContent kind 0) under the back header. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun WalkthroughContent(state: WalkthroughUiState, pagerState: PagerState, onGoNext: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(pagerState.currentPage, block = suspendBlock(WalkthroughLaunchLambda(pagerState, null)))
    val onBackPress = remember(scope, pagerState, onBack) { WalkthroughBackClick(scope, pagerState, onBack, 0) }
    BackHandler(onBack = onBackPress as () -> Unit)
    Box(modifier.fillMaxSize()) {
        val pages = remember(state, pagerState, scope, onGoNext) { OnboardingPageContent(state, pagerState, scope, onGoNext, 0) }
        HorizontalPager(pagerState, Modifier.fillMaxSize(), beyondViewportPageCount = 1) { page ->
            pages.a(this, page, currentComposer, 0)
        }
        val onBackClick = remember(scope, pagerState, onBack) { WalkthroughBackClick(scope, pagerState, onBack, 1) }
        BackHeader(onBackClick as () -> Unit)
    }
}

/** A slide: the before/after comparison, its prompt and Next (SharedHelpers.WalkthroughPage). */
@Composable
fun WalkthroughPage(item: WalkthroughData, isCurrent: Boolean, showHint: Boolean, onNextClick: () -> Unit, modifier: Modifier?) {
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        BeforeAfterPreview(item.beforeImagePath, item.afterImagePath, isCurrent, showHint, Modifier.weight(1f))
        PageTitle(stringResource(item.title))
        ActionButton("Next", onNextClick, Modifier.padding(24.dp).fillMaxWidth(), Color.White, Color.Black)
        Spacer(Modifier.height(16.dp))
    }
}

/** The page after the slides, whose button leads home (SharedHelpers.WalkthroughLastPage). */
@Composable
fun WalkthroughLastPage(onNextClick: () -> Unit, modifier: Modifier?) {
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Image(painterResource(R.drawable.walk_though_last_page), null, Modifier.weight(1f).fillMaxWidth())
        PageTitle(stringResource(R.string.onboarding_start_title_many_ai_tools))
        ActionButton(
            stringResource(R.string.home_button_floating),
            onNextClick,
            Modifier.padding(24.dp).fillMaxWidth(),
            colorOf(ThemeColors.accent),
            Color.White,
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun PageTitle(title: String) {
    Text(
        title,
        Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineLarge,
    )
}

/** A rounded, outlined button around the tree's LinkRowContent (label and arrow) (SharedHelpers.ActionButton). */
@Composable
private fun ActionButton(title: String, onClick: () -> Unit, modifier: Modifier, textColor: Color, backgroundColor: Color) {
    val content = remember(title, textColor) { LinkRowContent(title, packedColor(textColor)) }
    Surface(
        onClick = onClick,
        modifier = modifier.height(60.dp),
        shape = RoundedCornerShape(30.dp),
        color = backgroundColor,
        border = BorderStroke(1.dp, Color.White),
    ) { content.invoke(currentComposer, 0) }
}

/** The back button over the pager, drawn by the tree's WalkthroughComposables (SharedHelpers.BackHeader). */
@Composable
private fun BackHeader(onBackClick: () -> Unit) {
    Box(Modifier.fillMaxWidth()) {
        IconButton(onClick = onBackClick, modifier = Modifier.padding(start = 8.dp, top = 4.dp)) {
            WalkthroughComposables.backButtonComposable.invoke(currentComposer, 0)
        }
    }
}

/**
 * The before image left of a draggable divider, the after image right of it (SharedHelpers.
 * BeforeAfterPreview). When the page comes into view the divider slides from the right edge to the
 * middle; [showHint] pages then show the tree's "move the slider" label until the user drags.
 */
@Composable
private fun BeforeAfterPreview(beforePath: String, afterPath: String, isCurrent: Boolean, showHint: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    var progress by remember { mutableFloatStateOf(100f) }
    var hintVisible by remember { mutableStateOf(false) }
    LaunchedEffect(isCurrent) {
        if (isCurrent) {
            animate(progress, 50f) { value, _ -> progress = value }
            hintVisible = showHint
        }
    }
    val before = remember(beforePath) { assetImage(context, beforePath) }
    val after = remember(afterPath) { assetImage(context, afterPath) }
    BoxWithConstraints(modifier.fillMaxWidth()) {
        val dividerX = constraints.maxWidth * progress / 100f
        if (before != null && after != null) {
            Box(
                Modifier.fillMaxSize().pointerInput(Unit) {
                    detectHorizontalDragGestures { _, dragAmount ->
                        progress = (progress + dragAmount / size.width * 100f).coerceIn(0f, 100f)
                        hintVisible = false
                    }
                },
            ) {
                Image(before, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Image(
                    after,
                    null,
                    Modifier.fillMaxSize().drawWithContent {
                        clipRect(left = size.width * progress / 100f) { this@drawWithContent.drawContent() }
                    },
                    contentScale = ContentScale.Crop,
                )
            }
        }
        val halfIcon = with(LocalDensity.current) { 16.dp.toPx() }
        Box(Modifier.offset { IntOffset(dividerX.roundToInt() - 1, 0) }.width(2.dp).fillMaxHeight().background(Color.White))
        Box(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(167.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))),
        )
        Image(
            painterResource(R.drawable.slide_icon),
            null,
            Modifier.align(Alignment.BottomStart).padding(bottom = 34.dp)
                .offset { IntOffset((dividerX - halfIcon).roundToInt(), 0) }.size(32.dp),
        )
        AnimatedVisibility(
            hintVisible,
            Modifier.align(Alignment.BottomCenter).padding(bottom = 70.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(Modifier.background(Color.White, RoundedCornerShape(50))) {
                WalkthroughComposables.sliderComposable.invoke(currentComposer, 0)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun suspendBlock(lambda: Any): suspend CoroutineScope.() -> Unit = lambda as suspend CoroutineScope.() -> Unit

/** An image of the app's assets (the walkthrough's .webp slides), decoded by Skia; null when it can't be read. */
private fun assetImage(context: Context, path: String): ImageBitmap? = try {
    context.assets.open(path).use { org.jetbrains.skia.Image.makeFromEncoded(it.readBytes()).toComposeImageBitmap() }
} catch (e: java.io.IOException) {
    null
}
