// Stand-in for Guava's BaseEncoding as gRPC uses it (DEFAULT = base64url without padding).
package encoding

import java.util.Base64

class ByteEncoding private constructor(private val encoder: Base64.Encoder) {
    fun encode(bytes: ByteArray): String = encoder.encodeToString(bytes)

    companion object {
        @JvmField val DEFAULT = ByteEncoding(Base64.getUrlEncoder().withoutPadding())
    }
}
