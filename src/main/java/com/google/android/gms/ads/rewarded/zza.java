/*
 * Fixed reward: getAmount always returns 1, and getType returns a string constant held in another
 * class.
 */
package com.google.android.gms.ads.rewarded;

import com.bumptech.glide.strings.GirQKzxSPmxSeO;

final class zza implements RewardItem {
    public zza() {}

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return GirQKzxSPmxSeO.PlYOzpBk;
    }
}
