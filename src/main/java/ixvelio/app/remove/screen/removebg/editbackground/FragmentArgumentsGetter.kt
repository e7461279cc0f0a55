/*
 * Subclasses Lambda with arity 0 and implements the no-argument function type, so it can serve as
 * a provider wherever one is expected.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Mode 0 supplies the fragment's arguments; any other mode supplies the fragment itself.
class FragmentArgumentsGetter(
    private val fragment: EditBackgroundFragment,
    private val mode: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (this.mode) {
            0 -> {
                val fragment: Fragment = this.fragment
                // Missing arguments fail fast with the fragment named in the message, instead of
                // returning null.
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }

            else -> return this.fragment
        }
    }
}
