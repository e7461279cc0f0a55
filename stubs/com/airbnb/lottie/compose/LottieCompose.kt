// Stand-in for lottie-compose (com.airbnb.lottie.compose; Lottie is Android-only, no registry serves it for the
// desktop): rememberLottieComposition, LottieCompositionSpec.RawRes, animateLottieCompositionAsState, LottieAnimation and
// LottieConstants. No composition can be parsed here (see com.airbnb.lottie.k_2 and onboarding.LottieCompositions), so
// the progress stays at 0 and LottieAnimation lays out an empty box of its modifier's size, as Lottie does with no composition.
package com.airbnb.lottie.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.k_2
import onboarding.LottieCompositionResult
import onboarding.LottieCompositions

/** LottieCompositionSpec: where a composition is loaded from (RawRes: a raw resource). */
sealed interface LottieCompositionSpec {
    data class RawRes(val resId: Int) : LottieCompositionSpec
}

object LottieConstants {
    const val IterateForever: Int = Int.MAX_VALUE
}

/** rememberLottieComposition(spec): the composition result (see onboarding.LottieCompositions). */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberLottieComposition(spec: Any): LottieCompositionResult =
    LottieCompositions.rememberComposition(spec, currentComposer) as LottieCompositionResult

/** animateLottieCompositionAsState(composition, iterations, isPlaying): the progress; nothing to play without a composition. */
@Composable
fun animateLottieCompositionAsState(
    composition: k_2?,
    iterations: Int = 1,
    @Suppress("UNUSED_PARAMETER") isPlaying: Boolean = true,
): State<Float> =
    remember(composition, iterations) { mutableFloatStateOf(0f) }

/** LottieAnimation(composition, progress, modifier, contentScale) */
@Composable
fun LottieAnimation(
    composition: k_2?,
    progress: () -> Float,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier)
}
