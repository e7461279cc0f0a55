package app.binding

import app.instrument.InstrumentUtils
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.ClothItem

/**
 * Runs the passport backdrops fetch (ResultUpdateJob) on the IO dispatcher: its list as Success, a failure as
 * an Error with code 0 (as network.safeApiCall wraps the clothes fetch).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun fetch_on_dispatcher(fetch: FetchSecondaryCoroutine): CustomResult<List<ClothItem>> =
    InstrumentUtils.fetchOnIo { network.safeApiCall { fetch() as List<ClothItem> } }
