// Stand-in for InMobi's unified id listener (com.inmobi.unifiedId.InMobiUnifiedIdInterface): told the fetched ids or
// the fetch's error. No InMobi SDK runs here, so no fetch is made.
package com.inmobi.unifiedId

import org.json.JSONObject

fun interface InMobiUnifiedIdInterface {
    fun onFetchCompleted(ids: JSONObject?, error: Error?)
}
