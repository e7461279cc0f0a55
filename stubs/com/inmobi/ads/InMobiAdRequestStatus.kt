// Stand-in for InMobi's ad request status (com.inmobi.ads.InMobiAdRequestStatus): why an ad request ended, with its
// message. No InMobi ad is requested here.
package com.inmobi.ads

class InMobiAdRequestStatus(@JvmField val message: String? = null)
