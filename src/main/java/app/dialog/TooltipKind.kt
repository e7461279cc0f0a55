package app.dialog

/** Which tooltip TooltipPopup shows (each kind has its layout). */
enum class TooltipKind { REMOVAL, REFRESH_ANIME, ANIME_REFRESH, ENHANCE_SLIDER, SUPER_ERASE_ONBOARDING }
