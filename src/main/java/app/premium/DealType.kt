package app.premium

/**
 * Which offer the premium screen opens with. The names are the callers' (home's Pro button: NORMAL or
 * LIMITED_DEAL, the splash popup: POPUP); PremiumPlanActivity reads the same three modes back by index
 * ("screen_mode", default 2 = the plain screen), so NORMAL is third. The order of the first two is chosen.
 * FORCE_PRO (the premium screen's fourth mode, which LoadPlans names) comes after them.
 */
enum class DealType {
    LIMITED_DEAL,
    POPUP,
    NORMAL,
    FORCE_PRO,
    ;

    /** The mode's number, as the premium screen's "screen_mode" extra carries it (DispatchLambda kind 15 reads it). */
    val type: Int get() = ordinal
}
