package services

import jt.PlanTier

/**
 * One tool of the app, by its service key (the id that navigation, prefs and analytics use, such
 * as "remove_object"), with the plan tier its use is counted on.
 */
data class EditorService(
    val key: String,
    val tier: PlanTier,
)
