// Stand-in for the Facebook SDK's GraphRequest (R8-renamed; newPostRequest, and d() = executeAsync). The Graph
// API can't be reached from this host: a request is built, and executing it sends nothing.
package graph

import com.facebook.u_2
import org.json.JSONObject

object GraphRequests {
    class Request(
        val accessToken: Any?,
        val graphPath: String?,
        val graphObject: JSONObject?,
        val callback: u_2?,
    ) {
        /** executeAsync: nothing is sent, and the callback is not called. */
        fun d() {}
    }

    @JvmStatic
    fun newPostRequest(accessToken: Any?, graphPath: String?, graphObject: JSONObject?, callback: u_2?): Request =
        Request(accessToken, graphPath, graphObject, callback)
}
