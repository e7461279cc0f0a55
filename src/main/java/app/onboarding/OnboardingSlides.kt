package app.onboarding

import app.onboarding.WalkthroughData as WalkthroughSlide
import ixvelio.app.remove.R

/**
 * Each service's walkthrough slides (before/after asset pair and title). Moved here whole from the
 * companion of app.helpers.AppHelpers (an R8-merged class that stays out of the build).
 */
object OnboardingSlides {

    @JvmStatic
    fun getOnboardingSlides(feature: String): List<WalkthroughSlide> {
        // An unknown feature falls back to the remove-object slides. Asset paths must match
        // the file names exactly.
        return when (feature) {
            "remove_background" -> {
                listOf(
                    WalkthroughSlide(
                        "onboarding/walkthough_remove_bg_1_before.webp",
                        "onboarding/walkthough_remove_bg_1_after.webp",
                        R.string.onboarding_walkthrough_remove_bg_prompt1,
                    ),
                    WalkthroughSlide(
                        "onboarding/walkthough_remove_bg_2_before.webp",
                        "onboarding/walkthough_remove_bg_2_after.webp",
                        R.string.onboarding_walkthrough_remove_bg_prompt2,
                    ),
                )
            }
            "anime" -> {
                listOf(
                    WalkthroughSlide(
                        "onboarding/walkthough_anime_1_before.webp",
                        "onboarding/walkthough_anime_1_after.webp",
                        R.string.onboarding_walkthrough_anime_prompt1,
                    ),
                    WalkthroughSlide(
                        "onboarding/walkthough_anime_2_before.webp",
                        "onboarding/walkthough_anime_2_after.webp",
                        R.string.onboarding_walkthrough_anime_prompt2,
                    ),
                )
            }
            "enhance_image" -> {
                listOf(
                    WalkthroughSlide(
                        "onboarding/walkthough_enhance_1_before.webp",
                        "onboarding/walkthough_enhance_1_after.webp",
                        R.string.onboarding_walkthrough_enhance_prompt1,
                    ),
                    WalkthroughSlide(
                        "onboarding/walkthough_enhance_2_before.webp",
                        "onboarding/walkthough_enhance_2_after.webp",
                        R.string.onboarding_walkthrough_enhance_prompt2,
                    ),
                )
            }
            else -> {
                listOf(
                    WalkthroughSlide(
                        "onboarding/walkthough_remove_object_1_before.webp",
                        "onboarding/walkthough_remove_object_1_after.webp",
                        R.string.onboarding_walkthrough_remove_objects_prompt1,
                    ),
                    WalkthroughSlide(
                        "onboarding/walkthough_remove_object_2_before.webp",
                        "onboarding/walkthough_remove_object_2_after.webp",
                        R.string.onboarding_walkthrough_remove_objects_prompt2,
                    ),
                )
            }
        }
    }
}
