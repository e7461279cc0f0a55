// Stand-in for InMobi's unified id service (com.inmobi.unifiedId, R8 name a for its fetch). No InMobi SDK runs here, so no id is fetched.
package com.inmobi.unifiedId

object InMobiUnifiedIdService {
    @JvmStatic fun a() {}
}
