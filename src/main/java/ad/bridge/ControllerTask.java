/*
 * Runs one controller job chosen by kind. Kind 0 activates OMID and creates its partner. Kind 1
 * builds a web-service post carrying the launch metadata and queues it. Kind 2 starts a kind 1
 * task on a new thread when settings are enabled. Any other kind runs the controller's dispatcher.
 * Kinds 0 and 1 read and write the controller's shared fields: omidActivated, omidPartner and
 * requestQueue.
 */
package ad.bridge;

import android.content.Context;

import androidx.compose.ui.input.rotary.dUd.RJci;

import com.iab.omid.library.adcolony.Omid;
import com.iab.omid.library.adcolony.adsession.Partner;

import e6.Gate;

import editor.TaskCallback;

import app.melvovan.compose.SharedHelpers;

import app.util2.AppUtils;

public final class ControllerTask implements Runnable {
    public final int kind;
    public final AdController controller;

    public ControllerTask(AdController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Context context = SharedHelpers.context;
                AdController controller = this.controller;
                // Activation is attempted only while not yet activated. A failure leaves the flag
                // false, so a later run tries again.
                if (!controller.omidActivated && context != null) {
                    try {
                        Omid.activate(context.getApplicationContext());
                        controller.omidActivated = true;
                    } catch (IllegalArgumentException e) {
                        AnalyticsLogger.log("IllegalArgumentException when activating Omid", 0, 0, true);
                        controller.omidActivated = false;
                    }
                }
                // The partner is created only after activation succeeds. If creation fails,
                // omidActivated is reset, so the next run repeats activation before retrying the
                // partner.
                if (controller.omidActivated && controller.omidPartner == null) {
                    try {
                        Partner partnerCreatePartner = Partner.createPartner("AdColony", "4.8.0");
                        controller.omidPartner = partnerCreatePartner;
                        return;
                    } catch (IllegalArgumentException e2) {
                        AnalyticsLogger.log("IllegalArgumentException when creating Omid Partner", 0, 0, true);
                        controller.omidActivated = false;
                        return;
                    }
                }
                return;
            case 1:
                JsonMap jsonMap = new JsonMap();
                String str = AdController.serviceUrl;
                AppUtils.putStringValue(jsonMap, "url", str);
                AppUtils.putStringValue(jsonMap, "content_type", RJci.AgLKOdgJRoIeCeA);
                AdController adController = this.controller;
                LaunchInfo launchInfo = adController.getLaunchInfo();
                Gate gate = launchInfo.primaryGate;
                JsonMap launchMetadata = null;
                // When the primary gate is still closed, this waits up to 2000 ms before merging
                // the base info with the metadata. Any exception on this path leaves
                // launchMetadata null, which is handled below.
                if (!gate.opened) {
                    try {
                        JsonMap baseInfo = launchInfo.getBaseInfo();
                        if (!gate.opened) {
                            gate.await(2000L);
                        }
                        JsonMap merged = AppUtils.combine(baseInfo, launchInfo.getMetadata());
                        merged.removeKey("launch_metadata");
                        launchMetadata = merged;
                    } catch (Exception e) {
                        // fall back to building the metadata without waiting
                    }
                }
                // This is reached when the gate was already open or the waiting path threw. It
                // builds the same merged map without waiting and removes launch_metadata, as the
                // waiting path does.
                if (launchMetadata == null) {
                    launchMetadata = AppUtils.combine(launchInfo.getBaseInfo(), launchInfo.getMetadata());
                    launchMetadata.removeKey("launch_metadata");
                }
                // The merged metadata is sent as a serialized string under content.
                AppUtils.putStringValue(jsonMap, "content", launchMetadata.toString());
                String str2 = AdController.serviceUrl;
                AppUtils.putStringValue(jsonMap, "url", str2);
                // Only when dictionary mapping is enabled does the body name the request and
                // response dictionary ids.
                if (adController.dictionaryMapping) {
                    JsonMap jsonMessage = new JsonMap();
                    AppUtils.putStringValue(jsonMessage, "request", "la-req-01");
                    AppUtils.putStringValue(jsonMessage, "response", "la-res-01");
                    AppUtils.putObjectValue(jsonMap, "dictionaries_mapping", jsonMessage);
                }
                // The post is queued with a TaskCallback of kind 10, which receives the result.
                adController.requestQueue.enqueue(new ServiceRequest(new AdEvent(0, "WebServices.post", jsonMap), new TaskCallback(this, 10)));
                return;
            case 2:
                if (SharedHelpers.getAdsManager().getSettings().enabled) {
                    AdController adController2 = this.controller;
                    // Kind 1 is started on its own thread because it may block for up to 2 seconds
                    // on the gate.
                    new Thread(new ControllerTask(adController2, 1)).start();
                    return;
                }
                return;
            default:
                this.controller.dispatcher.dispatch();
                return;
        }
    }
}
