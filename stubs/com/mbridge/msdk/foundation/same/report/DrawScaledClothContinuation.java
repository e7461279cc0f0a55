// Stand-in for the Mintegral SDK's status reporter (R8-renamed into this name): a unit's status
// event. No Mintegral server can be reached here, so it goes nowhere.
package com.mbridge.msdk.foundation.same.report;

import java.util.Map;

public final class DrawScaledClothContinuation {
    private static final DrawScaledClothContinuation INSTANCE = new DrawScaledClothContinuation();

    public static DrawScaledClothContinuation getInstance() {
        return INSTANCE;
    }

    public void report(String unitId, String message, String campaignId, String event, String code, Map params) {
    }
}
