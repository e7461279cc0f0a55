package app.renralix

/**
 * The screen model of the RenraLix nav destination that app.onboarding.OnboardingPageContent (kind 1)
 * hands to its screen (com.bumptech.glide.f_2.d). The tree has no class of this name and reads no
 * member of it yet.
 */
interface RenraLixScreenModel
