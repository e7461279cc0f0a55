// Stands in for datastore-preferences' R8-renamed PreferenceDataStore update lambda (internal in the
// served jar): runs the caller's transform on the stored preferences and gives the result to store
// (the served MutablePreferences keeps freeze() internal, so the result is handed on as it is).
package r4

import kotlin.coroutines.Continuation

class c_2(@JvmField val block: suspend (Any?) -> Any?, completion: Continuation<Any?>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(preferences: Any?): Any? = block(preferences)
}
