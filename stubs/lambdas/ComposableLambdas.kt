// Stand-in for Compose runtime's R8-renamed rememberComposableLambda (lambdas.ComposableLambdas.rememberLambda):
// the same as e1.e_2.c, one lambda kept in the slot table with its block updated.
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): e1.d_2 = e1.e_2.c(key, block, composer)
}
