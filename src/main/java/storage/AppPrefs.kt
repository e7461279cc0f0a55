package storage

import android.content.SharedPreferences

/** The app's default preferences (AppHelpers.showPhotoGuideOnce keeps its shown-once flags there). */
object AppPrefs {
    @JvmStatic
    fun current(): SharedPreferences = AppStorage.createDefault()
}
