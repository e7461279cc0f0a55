// Stand-in for an R8-merged callback class of the AdColony SDK (editor.TaskCallback): what hears a web service
// request's answer. Kind 10 (ControllerTask's launch-metadata post) logs a failed launch; no ad server is reachable
// here, so that is the only answer it gets.
package editor

import ad.bridge.SdkLog
import ad.bridge.ServiceRequest

class TaskCallback(@JvmField val owner: Any?, @JvmField val kind: Int) {
    fun onResult(request: ServiceRequest, success: Boolean, response: String?) {
        if (!success) {
            SdkLog.log("Launch request failed: no ad server", 0, 1, false)
        }
    }
}
