// Stand-in for Glide's Option.CacheKeyUpdater (R8-renamed digest.DigestUpdater; Glide is not on the class path):
// update adds an option's key and value to a cache key's digest.
package digest

import java.security.MessageDigest

interface DigestUpdater {
    fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
