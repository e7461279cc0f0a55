// Stand-in for Firebase Authentication's internal zzadt: the project's reCAPTCHA config as the auth server gives
// it; zzc() tells whether reCAPTCHA is enforced for phone sign-in. No auth server is reached here, so no config is
// ever fetched (FirebaseAuth.j stays null).
package com.google.android.gms.internal.firebase_auth_api

class zzadt(private val phoneEnforced: Boolean) {
    fun zzc(): Boolean = phoneEnforced
}
