/*
 * Gives static access to the running application and its context for callers that hold neither. It
 * also routes a nullable CustomResult to a loading, success or error callback.
 */
package app.home2

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

object ResultUnwrapper {
    @JvmStatic
    fun getApplication(): IxveLioApplication = IxveLioApplication.instance

    @JvmStatic
    fun application(): IxveLioApplication = IxveLioApplication.instance

    @JvmStatic
    fun getAppContext(): Context = IxveLioApplication.instance.applicationContext

    /** A call's state: null while it runs (onLoading), then its success or its error. */
    inline fun <T : Any> handle(
        result: ixvelio.app.remove.network.model.CustomResult<T>?,
        onSuccess: (T) -> Unit,
        onError: (ixvelio.app.remove.network.model.CustomResult.Error) -> Unit,
        onLoading: () -> Unit,
    ) {
        // Null is read as still loading; a Success passes its data unwrapped, and an Error passes
        // itself whole.
        when (result) {
            null -> onLoading()
            is ixvelio.app.remove.network.model.CustomResult.Success -> onSuccess(result.data)
            is ixvelio.app.remove.network.model.CustomResult.Error -> onError(result)
        }
    }
}
