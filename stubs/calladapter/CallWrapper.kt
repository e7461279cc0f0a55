// Stand-in for Retrofit's ExecutorCallbackCall (package-private in retrofit2, R8-renamed into calladapter): a call whose
// callbacks run on the callback executor; call is the call it wraps (DispatchRunnable kinds 22 and 23 are its
// callbacks). The app's Retrofit calls here use Retrofit's own adapters, so none is made.
package calladapter

class CallWrapper(@JvmField val call: Any?)
