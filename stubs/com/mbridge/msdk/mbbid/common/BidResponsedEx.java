// Stand-in for the Mintegral SDK's bid response (com.mbridge.msdk.mbbid.common.BidResponsedEx):
// the bid read from a response's data for a unit; none without data.
package com.mbridge.msdk.mbbid.common;

import org.json.JSONObject;

public final class BidResponsedEx {
    public String unitId;
    public JSONObject data;

    public static BidResponsedEx parseBidResponsedEx(JSONObject data, String unitId) {
        if (data == null) {
            return null;
        }
        BidResponsedEx bid = new BidResponsedEx();
        bid.unitId = unitId;
        bid.data = data;
        return bid;
    }
}
