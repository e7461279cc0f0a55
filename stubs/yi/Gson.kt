// Stand-ins for Gson's R8-renamed internals (com.google.gson.internal): n_2 ObjectConstructor, m_2
// LinkedTreeMap, the real Gson types under the used names.
package yi

typealias n_2 = com.google.gson.internal.ObjectConstructor<Any?>
typealias m_2 = com.google.gson.internal.LinkedTreeMap<Any?, Any?>
