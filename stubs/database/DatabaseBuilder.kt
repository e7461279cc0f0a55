// Stand-in for Room's R8-renamed RoomDatabase.Builder (Android's, built from a Context; Room's Android runtime
// is served only as an AAR): the builder's inputs.
package database

import android.content.Context

class DatabaseBuilder<T>(val context: Context, val klass: Class<T>, val name: String?)
