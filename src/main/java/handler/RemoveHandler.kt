package handler

/**
 * What the passport editor takes from its Koin scope (app.binding.ViewModelInitializer kind 0): the app's
 * ads, as the passport home (dependency.HomeDependency) and the video editor take them.
 */
typealias RemoveHandler = ads.AdManager
