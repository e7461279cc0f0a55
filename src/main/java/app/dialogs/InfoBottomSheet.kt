package app.dialogs

import base.BaseBottomSheetDialog

/** An information bottom sheet (the app's missing class, written from its caller: CallbackDispatcher kind 22 dismisses it). */
class InfoBottomSheet : BaseBottomSheetDialog()
