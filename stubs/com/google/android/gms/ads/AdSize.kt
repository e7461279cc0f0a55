// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize: a banner's size in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The anchored adaptive banner for [width] dp: 50 dp high on phones, 90 dp from 728 dp wide. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, if (width >= 728) 90 else 50)
    }
}
