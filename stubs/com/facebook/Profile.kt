// Stand-ins for the Facebook SDK (sign-in is not rebuilt): Profile, the signed-in user's public profile;
// e0_2 ProfileManager (d.p() its instance, a(profile, writeToCache) sets the current profile, kept in memory
// only); m_2 FacebookException, the SDK's error (the same class as com.facebook.login.FacebookException).
package com.facebook

import android.net.Uri

typealias m_2 = com.facebook.login.FacebookException

class Profile(
    val id: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val name: String?,
    val linkUri: Uri?,
    val pictureUri: Uri?,
)

class e0_2(private val broadcastManager: Any?, private val cache: Any?) {
    var currentProfile: Profile? = null
        private set

    fun a(profile: Profile?, writeToCache: Boolean) {
        currentProfile = profile
    }

    object Instance {
        @Synchronized
        fun p(): e0_2 = e ?: e0_2(null, null).also { e = it }
    }

    companion object {
        @JvmField val d = Instance

        @JvmField var e: e0_2? = null
    }
}
