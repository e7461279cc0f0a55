// Stand-in for the Mintegral SDK's ad campaign (com.mbridge.msdk.foundation.entity.CampaignEx):
// its id, request ids and whether it came from a bid.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
    private String id = "";
    private String requestId = "";
    private String requestIdNotice = "";
    private boolean bidCampaign;

    public String getId() {
        return this.id;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getRequestIdNotice() {
        return this.requestIdNotice;
    }

    public boolean isBidCampaign() {
        return this.bidCampaign;
    }
}
