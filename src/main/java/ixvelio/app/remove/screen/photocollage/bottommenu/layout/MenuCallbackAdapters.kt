package ixvelio.app.remove.screen.photocollage.bottommenu.layout

/** The ratio list's callback: hands a ratio's click to [menuView]'s callbacks. */
class RatioCallbackAdapter(val menuView: LayoutMenuView) : PhotoCollageRatioEpoxyController.Callback

/** The layout list's callbacks: hands a template's click to [menuView]'s callbacks. */
class LayoutCallbackAdapter(val menuView: LayoutMenuView) : PhotoCollageLayoutEpoxyController.Callbacks
