package ixvelio.app.remove.screen.photocollage.bottommenu.background

/** The image list's callbacks: its clicks go through [menuView]'s callbacks. */
class BackgroundImageCallbacks(val menuView: BackgroundMenuView) : ImageBgEpoxyController.Callbacks
