// Stand-ins for Compose runtime's state factory under the names app.lottie.TaggedHolder uses: MutableFlag a
// Boolean State, StateFactory.create mutableStateOf(value, policy), OnboardingViewModel.policy the structural
// equality policy.
package snapshots

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

typealias MutableFlag = State<Boolean>

object StateFactory {
    @JvmStatic
    fun create(value: Boolean, policy: SnapshotMutationPolicy<Boolean>): MutableState<Boolean> = mutableStateOf(value, policy)
}

object OnboardingViewModel {
    @JvmField val policy: SnapshotMutationPolicy<Boolean> = structuralEqualityPolicy()
}
