// Stand-in for Firebase Crashlytics' R8-renamed CrashlyticsReport (Firebase is not served): a report's fields by
// name (sdk version, platform, session, ...), as its JSON encoder writes them.
package zh

class f_2(@JvmField val fields: Map<String, Any?>)
