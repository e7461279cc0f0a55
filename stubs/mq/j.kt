// Stand-in for Firebase Crashlytics' R8-renamed Settings.SessionData: the most custom exception events a session keeps.
package mq

data class j(val maxCustomExceptionEvents: Int)
