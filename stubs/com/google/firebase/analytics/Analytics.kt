// Stand-in for Firebase Analytics' Kotlin extension Firebase.analytics: the default app's instance.
package com.google.firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
