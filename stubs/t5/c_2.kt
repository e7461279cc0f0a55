// Stand-in for media3's R8-renamed DefaultDrmSession (an Android-only AAR): i(error, reason) ends the
// session with the error (1 a permanent failure, 3 a retryable one).
package t5

class c_2 {
    var error: Exception? = null
        private set
    var reason = 0
        private set

    fun i(error: Exception?, reason: Int) {
        this.error = error
        this.reason = reason
    }
}
