// Stand-in for lottie-compose's R8-renamed internals as animateLottieCompositionAsState / rememberLottieAnimatable
// inline them: p_2 LottieCompositionSpec.Url, h_2 LottieAnimatableImpl, l_2 LottieCancellationBehavior, a_2 the
// LaunchedEffect block that plays the composition. No composition is ever built here (com.airbnb.lottie.k_2), so
// playing one has nothing to advance: progress stays at its start.
package y9

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.lottie.k_2

/** LottieCompositionSpec.Url */
data class p_2(val url: String)

/** LottieCancellationBehavior */
enum class l_2 { Immediately, OnIterationFinish }

/** LottieAnimatableImpl: the animation state read by the view (progress, iteration, playing); as a State, its progress. */
class h_2 : androidx.compose.runtime.State<Float> {
    override val value: Float get() = progress

    var progress by mutableFloatStateOf(0f)
        private set
    var iteration by mutableIntStateOf(1)
        private set
    var isPlaying by mutableStateOf(false)
        private set
    var composition by mutableStateOf<k_2?>(null)
        private set

    fun resetToBeginning() {
        progress = 0f
        iteration = 1
    }

    /** Plays [composition]; with no composition (always, here) there is nothing to play. */
    fun animate(composition: k_2?, iterations: Int, speed: Float, cancellationBehavior: l_2) {
        this.composition = composition
        if (composition == null) return
        isPlaying = true
    }
}

/**
 * animateLottieCompositionAsState's effect: restarts from the beginning when playing starts again (restartOnPlay),
 * then plays [composition] on [animatable].
 */
class a_2(
    private val isPlaying: Boolean,
    private val restartOnPlay: Boolean,
    private val animatable: h_2,
    private val composition: k_2?,
    private val iterations: Int,
    private val reverseOnRepeat: Boolean,
    private val speed: Float,
    private val cancellationBehavior: l_2,
    private val ignoreSystemAnimationsDisabled: Boolean,
    private val wasPlaying: MutableState<Any?>,
    @Suppress("unused") private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    /** The effect body (scope, continuation); it completes without suspending. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (isPlaying && wasPlaying.value != true && restartOnPlay) animatable.resetToBeginning()
        wasPlaying.value = isPlaying
        if (isPlaying) animatable.animate(composition, iterations, speed, cancellationBehavior)
        return Unit
    }
}
