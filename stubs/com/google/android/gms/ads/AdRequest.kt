// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads

/**
 * An empty request, unlike the SDK's AdRequest, which carries keywords, targeting and extras.
 */
class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }

    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NETWORK_ERROR = 2
        const val ERROR_CODE_NO_FILL = 3
    }
}
