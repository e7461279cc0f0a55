// Stand-in for Firebase Crashlytics' R8-renamed CurrentTimeProvider: c() is the current time in milliseconds.
package og

interface a_2 {
    fun c(): Long
}
