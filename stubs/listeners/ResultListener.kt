// Stand-in for androidx.profileinstaller's DiagnosticsCallback as ProfileInstallReceiver hands results to it:
// setResult(code, data) the install result.
package listeners

interface ResultListener {
    fun setResult(code: Int, result: java.io.Serializable?)
}
