// Stand-in for Firebase Authentication's ActionCodeSettings (sign-in SDK): where an email action link leads (its continue URL, whether the app handles it, the app packages); it only carries its values.
package com.google.firebase.auth

class ActionCodeSettings private constructor(
    val url: String?,
    val canHandleCodeInApp: Boolean,
    val iosBundle: String?,
    val androidPackageName: String?,
    val androidInstallApp: Boolean,
    val androidMinimumVersion: String?,
) {
    class Builder {
        private var url: String? = null
        private var handleCodeInApp = false
        private var iosBundle: String? = null
        private var androidPackageName: String? = null
        private var androidInstallApp = false
        private var androidMinimumVersion: String? = null

        fun setUrl(url: String) = apply { this.url = url }

        fun setHandleCodeInApp(status: Boolean) = apply { handleCodeInApp = status }

        fun setIOSBundleId(iOSBundleId: String) = apply { iosBundle = iOSBundleId }

        fun setAndroidPackageName(androidPackageName: String, installIfNotAvailable: Boolean, minimumVersion: String?) = apply {
            this.androidPackageName = androidPackageName
            androidInstallApp = installIfNotAvailable
            androidMinimumVersion = minimumVersion
        }

        fun build() = ActionCodeSettings(url, handleCodeInApp, iosBundle, androidPackageName, androidInstallApp, androidMinimumVersion)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
