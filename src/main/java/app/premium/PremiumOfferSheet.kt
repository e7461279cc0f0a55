package app.premium

import base.BaseBottomSheetDialog

/**
 * The premium offer as a bottom sheet (the app's missing class, written from its caller: CallbackDispatcher kind 21
 * opens its sheet fully, as tall as its content once measured). Its dialog is the bottom sheet's.
 */
class PremiumOfferSheet : BaseBottomSheetDialog()
