// Stand-ins for two R8-renamed types under appcompat's widget package: n1_2 a marker interface the merged class
// app.lottie.TaggedHolder implements (no member of it is used), v3_2 the second part of a session's source pair (J(request, config): whether a cached bitmap's config suits the request).
package androidx.appcompat.widget

interface n1_2

class v3_2 {
    companion object {
        /** Coil's isConfigValidForHardware: a hardware bitmap only for a request that allows one. */
        @JvmStatic
        fun J(request: coil.request.ImageRequest, config: android.graphics.Bitmap.Config): Boolean =
            config != android.graphics.Bitmap.Config.HARDWARE || request.allowHardware
    }
}
