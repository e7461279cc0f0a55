// Stand-ins for the Facebook SDK's R8-renamed error classification (sign-in is not rebuilt): o_2
// FacebookRequestErrorClassification (the other, transient and login-recoverable codes and their messages; d
// the helper that builds the default one, e the default one once built), x_2 FetchedAppSettings (e its
// classification) and a0_2 FetchedAppSettingsManager (b(appId): the settings fetched for the app, none here:
// Facebook's servers are not reached).
package com.facebook.internal

class o_2(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    val otherRecoveryMessage: String?,
    val transientRecoveryMessage: String?,
    val loginRecoverableRecoveryMessage: String?,
) {
    companion object {
        @JvmField val d = app.sdk.SdkUtils()

        @JvmField var e: o_2? = null
    }
}

class x_2(@JvmField val e: o_2?)

object a0_2 {
    private val settings = HashMap<String, x_2>()

    @JvmStatic
    fun b(applicationId: String): x_2? = settings[applicationId]
}
