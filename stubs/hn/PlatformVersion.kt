// Stand-in for Kotlin stdlib's platform version check (R8-renamed into hn): the Android API level the app runs on.
package hn

object PlatformVersion {
    @JvmStatic
    val apiLevel: Int? get() = android.os.Build.VERSION.SDK_INT
}
