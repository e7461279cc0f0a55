// Stand-ins for Retrofit types under R8 names in network: NetworkCall is Retrofit's OkHttpCall (package-private in
// retrofit2), a Call over its OkHttp call (rawCall); NetworkCallback and NetworkResponse are Retrofit's Callback and
// Response (DispatchRunnable kinds 22 and 23).
package network

interface NetworkCall : retrofit2.Call<Any?> {
    val rawCall: okhttp3.Call
}

typealias NetworkCallback = retrofit2.Callback<Any?>

typealias NetworkResponse = retrofit2.Response<Any?>
