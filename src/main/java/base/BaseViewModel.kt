package base

/**
 * The editors' view model base as their screens name it (AiArtActivity, NorviTraRemoveBackgroundActivity):
 * the app's PremiumViewModel, whose constructor (repository, billing, context, api) the editor view models share.
 */
typealias BaseViewModel = app.home.PremiumViewModel
