// Stand-in for Firebase Authentication's internal zzaev: the "verify assertion" request a credential becomes
// (idToken, accessToken, providerId, email, tokenSecret, authCode, requestUri, pendingToken, rawNonce). Sign-in is
// not available here, so the request is only built, never sent.
package com.google.android.gms.internal.firebase_auth_api

class zzaev(
    @JvmField val idToken: String?,
    @JvmField val accessToken: String?,
    @JvmField val providerId: String?,
    @JvmField val email: String?,
    @JvmField val tokenSecret: String?,
    @JvmField val authCode: String?,
    @JvmField val requestUri: String?,
    @JvmField val pendingToken: String?,
    @JvmField val rawNonce: String?,
)
