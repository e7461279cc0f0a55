// Stand-in for an SDK's R8-renamed HTTP Request.Builder (moved by R8 into the app's package): the address
// and the headers of the request being built.
package app.remove.support

class RequestBuilder {
    var url: tl.a_2? = null
    var headers = com.android.billingclient.api.i_2()
}
