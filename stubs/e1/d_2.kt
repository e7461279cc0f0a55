// Stand-in for Compose runtime's R8-renamed ComposableLambdaImpl (e1.d_2(key, block, tracked)) and
// rememberComposableLambda (e1.e_2.c): a ComposableLambda that hands every call to the runtime's own.
package e1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class d_2 private constructor(private val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(LambdaImpl.create(key, tracked, block))

    /** Replaces the block; composables that read the lambda recompose. */
    fun update(block: Any) = LambdaImpl.update(lambda, block)
}

object e_2 {
    /** rememberComposableLambda(key, tracked = true, block): one lambda kept in the slot table, its block updated. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): d_2 {
        val remembered = composer.rememberedValue()
        if (remembered is d_2) {
            remembered.update(block)
            return remembered
        }
        return d_2(key, block, true).also { composer.updateRememberedValue(it) }
    }
}
