// Stand-in for lottie-compose's rememberLottieComposition(spec) (renamed onboarding.LottieCompositions by the
// renamer): the composition result, remembered per spec. Lottie is not served for the desktop, so the result is a
// failure (value null, error set), as Lottie reports a composition it can't load.
@file:OptIn(InternalComposeApi::class)

package onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import com.airbnb.lottie.k_2

/** LottieCompositionResult: the composition (null until loaded) and the load error. */
class LottieCompositionResult(val error: Throwable?) : State<k_2?> {
    override val value: k_2? get() = null
    val isFailure: Boolean get() = error != null
}

object LottieCompositions {
    @JvmStatic
    fun rememberComposition(spec: Any, composer: Composer): State<k_2?> =
        composer.cache(composer.changed(spec)) {
            LottieCompositionResult(UnsupportedOperationException("Lottie is not available to load $spec"))
        }
}
