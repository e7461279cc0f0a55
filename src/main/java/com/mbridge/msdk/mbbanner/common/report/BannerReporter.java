/*
 * Sends banner reports in three ways: event strings taken from a state object, click reports built
 * here as URL-encoded query strings, and status reports passed on to a reporting singleton. Event
 * and click reports first check BatchReportManager. When batching is on, the string is queued
 * there. Otherwise an event goes out through DrawPhotoContinuation.report and a click is posted to
 * the report URL. Every method is static and shares no state of its own.
 */
package com.mbridge.msdk.mbbanner.common.report;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.AdColonyLog;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.net.util.RequestUrls;
import com.mbridge.msdk.foundation.same.report.BatchReportManager;
import com.mbridge.msdk.foundation.same.report.DrawScaledClothContinuation;
import com.mbridge.msdk.foundation.same.report.DrawPhotoContinuation;
import com.mbridge.msdk.foundation.same.report.ReportParamsBuilder;
import com.mbridge.msdk.foundation.tools.SaveBitmapContinuation;
import com.mbridge.msdk.mbbanner.common.model.EditorMenuState;

import java.net.URLEncoder;
import java.util.HashMap;

public final class BannerReporter {

    /**
     * Reports a banner event, either into the batch or sent right away.
     */
    public static void reportBannerEvent(
            EditorMenuState reportState, String clickMD5) {
        // A null state is ignored and nothing is reported.
        if (reportState != null) {
            // The key is cleared before getReportString is called, so the string that is built
            // reflects the empty key.
            reportState.setKey("");
            if (BatchReportManager.getInstance().isBatchEnabled()) {
                BatchReportManager.getInstance().addReport(reportState.getReportString());
            } else {
                DrawPhotoContinuation.report(reportState.getReportString(),
                        AdColonyLog.getInstance().getContext(), clickMD5);
            }
        }
    }

    /**
     * Builds a query string of campaign fields, unit id, click URL and network type, each value
     * URL-encoded as UTF-8. Any exception is caught below, so a null campaign or a null value
     * passed to URLEncoder.encode ends the report quietly.
     */
    public static void reportClick(String unitId, CampaignEx campaign,
                                   String clickUrl) {
        try {
            com.mbridge.msdk.foundation.same.net.request.AdColonyLog post = new com.mbridge.msdk.foundation.same.report.sender.EditorMenuState(
                    AdColonyLog.getInstance().getContext());
            StringBuilder go = new StringBuilder();
            if (campaign.isBidCampaign()) {
                go.append("");
            }
            go.append("key=").append(
                    URLEncoder.encode("", "utf-8"));
            go.append("").append(URLEncoder
                    .encode(campaign.getRequestIdNotice(), "utf-8"));
            go.append("").append(URLEncoder
                    .encode(campaign.getRequestId(), "utf-8"));
            go.append("").append(URLEncoder
                    .encode(campaign.getId(), "utf-8"));
            go.append("&unit_id=")
                    .append(URLEncoder.encode(unitId, "utf-8"));
            go.append("&click_url=")
                    .append(URLEncoder.encode(clickUrl, "utf-8"));
            // The network type int is turned into text before encoding, so type 4 adds
            // "&network_type=4".
            go.append("&network_type=")
                    .append(URLEncoder.encode(
                            String.valueOf(SaveBitmapContinuation.getNetworkType(
                                    AdColonyLog.getInstance().getContext())),
                            "utf-8"));
            // Batched reporting keeps the report instead of posting it now
            if (BatchReportManager.getInstance().isBatchEnabled()) {
                BatchReportManager.getInstance().addReport(go.toString());
            } else {
                // The query string, the context and the unit id are wrapped into request
                // parameters for the POST.
                RequestParams requestParams =
                        ReportParamsBuilder.build(go.toString(),
                                AdColonyLog.getInstance().getContext(), unitId);
                // Both callbacks are empty, so the post's success or failure has no effect here.
                post.post(0, RequestUrls.getInstance().reportUrl, requestParams, new com.mbridge.msdk.foundation.same.report.sender.AdColonyLog() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are printed only when the debug flag is set. In every other case they are
            // dropped.
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Passes the status report on to the DrawScaledClothContinuation singleton, with the numeric
     * code converted to a string.
     */
    public static void reportStatus(String unitId, String event,
                                    String message, String campaignId, int code) {
        // A new empty map is passed on each call as the extra parameters.
        HashMap params = new HashMap();
        DrawScaledClothContinuation.getInstance().report(unitId, message,
                campaignId, event,
                android.support.v4.media.session.StringConcatHelper
                        .concat(code, ""),
                params);
    }
}
