package skin

/** A value app.auth.ScreenFactory (kind 13) makes; no class of the tree reads a member of it yet. */
class SkinPresets
