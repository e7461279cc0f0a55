// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (sign-in SDK): no link service here, so the link an intent opened the app with is its own data URI (none: no link).
package com.google.firebase.dynamiclinks

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent.data?.let { PendingDynamicLinkData(it) })

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
