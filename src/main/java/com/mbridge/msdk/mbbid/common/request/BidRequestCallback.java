/*
 * Turns the JSON responses of a bid request into two abstract callbacks. Network errors become
 * onBidFailed with the error's code and message. A response whose status field is 200 and whose
 * "data" object parses into a BidResponsedEx goes to onBidSuccess. Any other response goes to
 * onBidFailed with the response status and its "msg" text.
 */
package com.mbridge.msdk.mbbid.common.request;

import com.mbridge.msdk.foundation.same.net.ActivityEditorBinding;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;

import java.util.List;

import strings.json.JsonKeys;

import org.json.JSONObject;

public abstract class BidRequestCallback extends ResponseListener<JSONObject> {
    private static final String EMPTY_STRING = "";

    /**
     * unitId is kept because it is later passed into parsing the bid response.
     */
    public BidRequestCallback(String placementId, String unitId) {
        this.unitId = unitId;
        this.placementId = placementId;
    }

    @Override
    public void onError(
            com.mbridge.msdk.foundation.same.net.error.EditorMenuState error) {
        this.onBidFailed(error.errorCode, com.mbridge.msdk.foundation.same.net.util.EditorMenuState.getErrorMessage(error));
    }

    @Override
    public void onSuccess(ActivityEditorBinding<JSONObject> response) {
        super.onSuccess(response);
        // A null response, or one with no networkResponse, triggers neither callback.
        if (response != null && response.networkResponse != null) {
            List<com.mbridge.msdk.foundation.same.net.header.AdColonyLog> listHeaders = response.networkResponse.headers;
            JSONObject responseJson = response.result;
            // optInt returns 0 when the status key is absent, and that case fails with code 0.
            int stateCode =
                    responseJson.optInt(
                            JsonKeys.statusKey);
            if (200 == stateCode) {
                JSONObject responseJsonData = responseJson.
                        optJSONObject("data");
                BidResponsedEx bid = BidResponsedEx.parseBidResponsedEx(
                        responseJsonData, unitId);
                // If parsing returns null, for example when "data" is missing, failure is reported
                // with code 200 and the response's "msg".
                if ((bid != null)) {
                    this.onBidSuccess(bid);
                } else {
                    this.onBidFailed(stateCode,
                            responseJson.optString(
                                    "msg"));
                }
            } else {
                this.onBidFailed(stateCode,
                        responseJson.optString(
                                "msg"));
            }
        }
    }

    public abstract void onBidSuccess(BidResponsedEx bid);

    public abstract void onBidFailed(int errorCode, String msg);
}
