package state

/** A value app.auth.ScreenFactory (kind 10) makes; no class of the tree reads a member of it yet. */
class StateHolder
