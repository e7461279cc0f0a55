package base

/**
 * The editors' view model base as ProfilePhotoActivity names it (its `viewModel`): the app's PremiumViewModel,
 * as [BaseViewModel] is.
 */
typealias ViewModelStateHolder = app.home.PremiumViewModel
