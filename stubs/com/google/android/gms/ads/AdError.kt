// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError and LoadAdError.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "{ Code: $code, Message: $message, Domain: $domain }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
