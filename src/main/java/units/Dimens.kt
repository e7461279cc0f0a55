package units

import dimens.dpToPx

/** dp to whole pixels at the display's density (AppHelpers.spanWithAiIcon sizes its icon with it): dimens.dpToPx. */
object Dimens {
    @JvmStatic
    fun toPx(dp: Float): Int = dpToPx(dp)
}
