// Stand-ins for AndroidX lifecycle's R8-renamed types (androidx.lifecycle.q_2 = Lifecycle.Event,
// e0_2 = LifecycleOwner), the real types under the used names (Kotlin callers).
package androidx.lifecycle

typealias q_2 = Lifecycle.Event

typealias e0_2 = LifecycleOwner
