/*
 * Holds one ad zone's id and display properties. Its static checks return the given value only
 * while the shared ads manager exists and is neither paused nor blocked; otherwise they log and
 * return a neutral value.
 */
package ad.bridge;

import app.melvovan.compose.SharedHelpers;

public final class AdZone {

    public String zoneId;

    public int type;
    public int slot;
    public int width;
    public int height;

    public boolean rewarded;
    public String name;

    public AdZone(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * While ads are disabled this returns 0 whatever is passed in, so checkZoneId(5) yields 0 when
     * the manager is paused.
     */
    public static int checkZoneId(int i) {
        if (!SharedHelpers.isManagerCreated() || SharedHelpers.getAdsManager().paused || SharedHelpers.getAdsManager().blocked) {
            AnalyticsLogger.log("The AdColonyZone API is not available while AdColony is disabled.", 0, 0, false);
            return 0;
        }
        return i;
    }

    /**
     * While ads are disabled the result is an empty string, not the input.
     */
    public static String sanitizeZoneName(String str) {
        if (!SharedHelpers.isManagerCreated() || SharedHelpers.getAdsManager().paused || SharedHelpers.getAdsManager().blocked) {
            AnalyticsLogger.log("The AdColonyZone API is not available while AdColony is disabled.", 0, 0, false);
            return "";
        }
        return str;
    }
}
