// Stand-in for Compose foundation's R8-renamed toggleable click (Modifier.toggleable's onClick, DispatchLambda
// kind 26): the current value and the callback handed the new one.
package app.toggle

class ToggleHandler(@JvmField val value: Boolean, @JvmField val onValueChange: (Boolean) -> Unit)
