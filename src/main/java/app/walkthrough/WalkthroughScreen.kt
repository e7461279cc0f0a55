package app.walkthrough

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.HomeNavigationLambda
import app.onboarding.OnboardingViewModel
import app.onboarding.WalkthroughData
import app.onboarding.WalkthroughUiState
import app.onboarding.koinViewModel
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The walkthrough of the tool picked in the survey (route "walk_though/{service}"): one page per
 * before/after slide. Back goes to the previous page, or [onBack] on the first. Next on the last page
 * and skip set shouldGoNext; HomeNavigationLambda then opens home and calls [onComplete].
 */
@Composable
fun WalkthroughScreen(onBack: () -> Unit, onComplete: () -> Unit, modifier: Modifier?, viewModel: OnboardingViewModel?) {
    val model = viewModel ?: koinViewModel(OnboardingViewModel::class.java)
    val state by model.serviceState.collectAsState()
    val context = LocalContext.current
    val slides = state.walkthroughData
    val pagerState = rememberPagerState { slides.size }
    val scope = rememberCoroutineScope()
    LaunchedEffect(state.shouldGoNext, block = homeJob(state.shouldGoNext, context, onComplete))
    val finish = remember(model) {
        { model.serviceState.update { WalkthroughUiState(it.walkthroughData, it.service, true) } }
    }
    Column((modifier ?: Modifier).fillMaxSize().background(Color(0xFF101014)).padding(vertical = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = {
                val page = pagerState.currentPage
                if (page > 0) scope.launch { pagerState.animateScrollToPage(page - 1) } else onBack()
            }) { Text(context.getString(R.string.common_back), color = Color.White) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = finish) { Text(context.getString(R.string.common_skip), color = Color.White) }
        }
        HorizontalPager(pagerState, Modifier.fillMaxWidth().weight(1f)) { page -> SlidePage(slides[page]) }
        Button(
            onClick = {
                val page = pagerState.currentPage
                if (page < slides.lastIndex) scope.launch { pagerState.animateScrollToPage(page + 1) } else finish()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        ) { Text(context.getString(R.string.common_next)) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun homeJob(shouldOpenHome: Boolean, context: Context, onComplete: () -> Unit): suspend CoroutineScope.() -> Unit =
    HomeNavigationLambda(shouldOpenHome, context, onComplete, null) as suspend CoroutineScope.() -> Unit

/** One slide: the before image beside the after image, and the slide's prompt. */
@Composable
private fun SlidePage(slide: WalkthroughData) {
    val context = LocalContext.current
    val before = remember(slide.beforeImagePath) { assetImage(context, slide.beforeImagePath) }
    val after = remember(slide.afterImagePath) { assetImage(context, slide.afterImagePath) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.weight(1f).fillMaxHeight()) {
                Image(before, "before", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            Box(Modifier.weight(1f).fillMaxHeight()) {
                Image(after, "after", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
        Text(
            context.getString(slide.title),
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** An image of the app's assets (the walkthrough's .webp slides), decoded by Skia. */
private fun assetImage(context: Context, path: String): ImageBitmap =
    context.assets.open(path).use { org.jetbrains.skia.Image.makeFromEncoded(it.readBytes()).toComposeImageBitmap() }
