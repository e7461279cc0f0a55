package app.crop.state

/**
 * The state the RenraLix nav destination (app.onboarding.OnboardingPageContent kind 1) hands to its
 * screen (com.bumptech.glide.f_2.d). The tree has no class of this name and reads no member of it yet.
 */
interface StateHolder
