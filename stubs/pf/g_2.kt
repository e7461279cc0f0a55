// Stand-in for Firebase's R8-renamed FirebaseApp (Firebase is not served): a its application context, a() the
// not-deleted check, f() its persistence key (the app's name).
package pf

import android.content.Context

class g_2(@JvmField val a: Context, private val name: String) {
    fun a() {}

    fun f(): String = name
}
