package dependency

/**
 * What the passport home takes from its Koin scope (HomeViewModelProvider.provideHomeDependency): the app's
 * ads, as the next passport screen (NorviTraRemoveBackgroundActivity) injects them.
 */
typealias HomeDependency = ads.AdManager
