package home

/** The Lottie overlay's progress provider: the animatable's current progress (kind 0). */
class AnimatableProgress(private val animatable: y9.h_2, private val kind: Int) : () -> Float {
    override fun invoke(): Float {
        check(kind == 0) { "AnimatableProgress kind $kind is not written" }
        return animatable.progress
    }
}
