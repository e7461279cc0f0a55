// Stand-in for the IAB Open Measurement SDK's partner (com.iab.omid.library.adcolony.adsession.Partner): the
// integration's name and version, which createPartner checks are given.
package com.iab.omid.library.adcolony.adsession

class Partner private constructor(val name: String, val version: String) {
    companion object {
        @JvmStatic
        fun createPartner(name: String?, version: String?): Partner {
            require(!name.isNullOrBlank()) { "Name is null or empty" }
            require(!version.isNullOrBlank()) { "Version is null or empty" }
            return Partner(name, version)
        }
    }
}
