package ixvelio.app.remove.melvovan.screen.home.view

/**
 * The cut-out home's list controller: app.auth.ScreenFactory (kind 9) makes it. Its items and callbacks
 * (HomeTemplateFragment's) come with that fragment's issue; nothing in the build reads a member yet.
 */
class HomeCutoutEpoxyController
