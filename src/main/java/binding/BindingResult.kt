package binding

/**
 * The binding app.auth.MiscLambda1 (kind 28) returns once a layout's root holds its close, icon, subtitle
 * and title views: [kind] the generated binding's tag. No class of the tree reads a member of it yet.
 */
class BindingResult(val kind: Int)
