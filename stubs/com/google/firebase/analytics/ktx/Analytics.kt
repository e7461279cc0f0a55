// Stand-in for firebase-analytics-ktx's Firebase.analytics (the older Kotlin extension): the default app's instance.
package com.google.firebase.analytics.ktx

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics as defaultAnalytics

val Firebase.analytics: FirebaseAnalytics
    get() = defaultAnalytics
