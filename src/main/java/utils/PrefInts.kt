package utils

import android.content.Context

/** An int of the app's preferences ("snap_edit", as ix.getIntPref reads them); absent reads as 0. */
fun getPrefInt(context: Context, key: String): Int =
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt(key, 0)

fun putPrefInt(context: Context, key: String, value: Int) {
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
}
