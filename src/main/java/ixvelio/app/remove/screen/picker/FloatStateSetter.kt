package ixvelio.app.remove.screen.picker

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

/**
 * A (Float) -> Unit that stores the value in [state] (kind 8: home's banner position, reported by the list's
 * header as it moves), the only kind the tree makes.
 */
class FloatStateSetter(private val state: ParcelableSnapshotMutableFloatState, private val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.m(value)
    }
}
