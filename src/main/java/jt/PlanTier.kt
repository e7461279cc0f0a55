package jt

/**
 * The plan tier a counted service belongs to: TIER1 services are counted on the free plan, TIER2
 * ones on the paid plan (home lists them as its free and paid counted services).
 */
enum class PlanTier {
    TIER1,
    TIER2,
}
