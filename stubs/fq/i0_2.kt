// Stand-in for kotlinx.coroutines' R8-renamed BuildersKt.launch$default (x): the block launched in the
// scope; a null context or start is the default one (the mask marks them left at their defaults).
package fq

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object i0_2 {
    @JvmStatic
    fun x(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
          block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
