// Stand-in for kotlinx-coroutines' R8-renamed CancellableContinuationImpl: the real continuation, v() isActive.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package fq

import kotlinx.coroutines.CancellableContinuation

class m_2<T>(private val continuation: CancellableContinuation<T>) : CancellableContinuation<T> by continuation {
    fun v(): Boolean = isActive
}
