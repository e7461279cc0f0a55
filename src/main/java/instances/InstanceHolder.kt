package instances

/** A value app.auth.ScreenFactory (kind 21) makes; no class of the tree reads a member of it yet. */
class InstanceHolder
