// Stand-in for Firebase Analytics' R8-renamed Kotlin entry point (Firebase.analytics).
package vf

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object a_2 {
    @JvmStatic
    fun a(): FirebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
