// Stand-in for Firebase's FirebaseApp (firebase-common, not served as a jar): keeps the named apps
// that the program initialises; no Google service is reached.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context, val name: String, val options: FirebaseOptions?) {
    fun delete() {
        synchronized(apps) { apps.remove(name) }
    }

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = LinkedHashMap<String, FirebaseApp>()

        /**
         * Firebase loads options from resources and returns an existing default app; this stub
         * passes null options and throws when the default app exists.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = initializeApp(context, null, DEFAULT_APP_NAME)

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions?, name: String): FirebaseApp = synchronized(apps) {
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            FirebaseApp(context.applicationContext ?: context, name, options).also { apps[name] = it }
        }

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = synchronized(apps) { apps.values.toList() }

        @JvmStatic
        fun getInstance(): FirebaseApp = getInstance(DEFAULT_APP_NAME)

        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) {
            apps[name] ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
        }
    }
}
