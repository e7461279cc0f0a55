// Stand-in for Firebase's FirebaseOptions (com.google.firebase:firebase-common, not served as a jar).
package com.google.firebase

class FirebaseOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String?,
    val gaTrackingId: String?,
    val gcmSenderId: String?,
    val storageBucket: String?,
    val projectId: String?,
)
