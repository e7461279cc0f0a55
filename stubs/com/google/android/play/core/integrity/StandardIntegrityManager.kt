// Stand-in for Play Integrity's standard API (com.google.android.play.core.integrity: IntegrityManagerFactory,
// StandardIntegrityManager and its request/provider/token types), an AAR no registry serves as a jar.
// Play services are not on this machine, so preparing a token provider fails the way the real
// library reports it, and callers take their "no integrity token" path.
package com.google.android.play.core.integrity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object IntegrityManagerFactory {
    @JvmStatic
    fun createStandard(context: Context): StandardIntegrityManager = UnavailableIntegrityManager
}

/** Raised when the Integrity API cannot answer; errorCode follows StandardIntegrityErrorCode (-1 API_NOT_AVAILABLE). */
class StandardIntegrityException(val errorCode: Int, message: String) : Exception(message)

interface StandardIntegrityManager {
    fun prepareIntegrityToken(request: PrepareIntegrityTokenRequest): Task<StandardIntegrityTokenProvider>

    class PrepareIntegrityTokenRequest private constructor(val cloudProjectNumber: Long) {
        class Builder {
            private var cloudProjectNumber = 0L
            fun setCloudProjectNumber(number: Long): Builder = apply { cloudProjectNumber = number }
            fun build() = PrepareIntegrityTokenRequest(cloudProjectNumber)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    fun interface StandardIntegrityTokenProvider {
        fun request(request: StandardIntegrityTokenRequest): Task<StandardIntegrityToken>
    }

    class StandardIntegrityTokenRequest private constructor(val requestHash: String?) {
        class Builder {
            private var requestHash: String? = null
            fun setRequestHash(hash: String?): Builder = apply { requestHash = hash }
            fun build() = StandardIntegrityTokenRequest(requestHash)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    abstract class StandardIntegrityToken {
        abstract fun token(): String
    }
}

private object UnavailableIntegrityManager : StandardIntegrityManager {
    override fun prepareIntegrityToken(
        request: StandardIntegrityManager.PrepareIntegrityTokenRequest
    ): Task<StandardIntegrityManager.StandardIntegrityTokenProvider> =
        Tasks.forException(StandardIntegrityException(-1, "Integrity API is not available: no Play Store on this device"))
}
