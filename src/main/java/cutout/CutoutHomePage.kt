package cutout

/** A value app.auth.ScreenFactory (kind 15) makes; no class of the tree reads a member of it yet. */
class CutoutHomePage
