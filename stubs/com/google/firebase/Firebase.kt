// Stand-in for Firebase's Kotlin entry point com.google.firebase.Firebase (the receiver of the
// Kotlin extensions such as Firebase.analytics).
package com.google.firebase

object Firebase
