// Stand-in for an R8-renamed holder of a Compose composition local that StockLambdaDispatcher kind 15 reads
// from a modifier node (which library local it was is not recoverable from the callers): a local of its own,
// null unless provided.
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LocalKeys {
    @JvmField
    val compositionLocal: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
