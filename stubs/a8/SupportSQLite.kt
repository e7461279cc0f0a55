// Stand-ins for AndroidX sqlite's SupportSQLiteOpenHelper parts (R8-renamed a8; Android-only): b_2 its
// Configuration (a the context, b the database name, c the callback, d useNoBackupDirectory, e
// allowDataLossOnRecovery), c_2 its Factory (a(configuration) makes the helper), d_2 the helper.
package a8

import android.content.Context

class b_2(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: Any?,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
)

interface c_2 {
    fun a(configuration: b_2): d_2
}

interface d_2
