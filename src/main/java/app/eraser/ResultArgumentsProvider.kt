/*
 * Lazily supplies, for kind 0, the result fragment's arguments, throwing if they are null; any
 * other kind yields the fragment itself.
 */
package app.eraser

import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

class ResultArgumentsProvider(
    private val fragment: VelvaVelResultFragment,
    private val kind: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getArguments() ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            else -> fragment
        }
    }
}
