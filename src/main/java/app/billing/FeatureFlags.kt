package app.billing

/** The photo editor's feature-flag dependency that its view model is built with. */
class FeatureFlags
