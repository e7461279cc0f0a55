// Stand-in for Compose UI text's R8-renamed AsyncFontListLoader (font.PassportSelection; font.AnalyticsSession is
// Compose's Font): fetcher is the platform font loader (fetch = awaitLoad, answering or suspending on the
// continuation it is given); load(font) = loadWithTimeoutOrNull, the fetch (FetchFontLambda) given up after 15 s.
package font

import androidx.compose.ui.text.font.Font
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withTimeoutOrNull

typealias AnalyticsSession = Font

class PassportSelection(@JvmField val fetcher: Fetcher) {
    fun interface Fetcher {
        fun fetch(font: Font, continuation: Continuation<Any?>): Any?
    }

    fun load(font: Font, continuation: Continuation<Any?>): Any? = suspend {
        withTimeoutOrNull(15_000L) {
            suspendCoroutineUninterceptedOrReturn<Any?> { FetchFontLambda(this@PassportSelection, font, null).invoke(this, it) }
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
