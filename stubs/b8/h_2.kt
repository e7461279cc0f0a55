// Stand-in for AndroidX sqlite-framework's FrameworkSQLiteOpenHelper (R8-renamed b8.h_2; Android-only): the
// helper made for a configuration, holding what it was made with.
package b8

import android.content.Context

class h_2(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any?,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : a8.d_2
