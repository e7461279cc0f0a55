/*
 * Holds an image repository and a style API. B0 runs executeWorkBlock on the IO dispatcher.
 * restyleImage resolves a style id, runs restyleBlock through InstrumentUtils.fetchOnDefault and
 * unwraps the CustomResult.
 */
package app.restyle

import android.net.Uri
import androidx.core.app.r0
import app.auth2.ApiService
import app.billing.AppRepository
import app.instrument.InstrumentUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

class EditorViewModel(
    val imageTools: AppRepository,
    val styleApi: ApiService,
    jsonMap: JsonMap,
) : r0(jsonMap) {

    override suspend fun B0(): Any? = withContext(Dispatchers.IO) { executeWorkBlock() }

    /**
     * Returns an empty string if the body, the style list, the first style or its id is absent.
     */
    suspend fun fetchStyleId(): String {
        return styleApi.getRestyleStyles()
            .body()
            ?.styles
            ?.firstOrNull()
            ?.styleId
            .orEmpty()
    }

    companion object {
        suspend fun restyleImage(editor: EditorViewModel, styleId: String, file: File): Uri? {
            // Without a given style the first style offered by the API is used
            val effectiveStyleId = styleId.ifEmpty { editor.fetchStyleId() }

            val restyle = InstrumentUtils.fetchOnDefault { restyleBlock(editor, file, effectiveStyleId) }

            // A Success without outputImage yields null; an Error rethrows its exception to the
            // caller.
            return when (restyle) {
                is CustomResult.Success -> restyle.data.outputImage?.parse()
                is CustomResult.Error -> throw restyle.exception
            }
        }
    }
}
