// Stand-in for the R8-merged Compose lambda class that reads a State's value (here: the target offset
// that snapshotFlow follows); variant is R8's case number and all callers read the value.
package app.ui.state

import androidx.compose.runtime.State

class StateReader<T>(
    private val state: State<T>,
    private val variant: Int,
) : () -> T {
    override fun invoke(): T = state.value
}
