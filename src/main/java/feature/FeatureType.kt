package feature

/**
 * A feature that gets a one-time "new feature" popup on home (OnboardingLaunchJob queues
 * NewFeatureOnboardingState with one of these).
 */
enum class FeatureType {
    PHOTO_COLLAGE,
    AI_SKIN,
    VIDEO_ENHANCER,
}
