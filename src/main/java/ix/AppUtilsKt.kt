/*
 * Top-level helpers shared across the app, compiled into a class named AppUtilsKt for Java
 * callers. State lives in two stores: a Preferences DataStore reached through
 * IxveLioApplication.instance.dataStore using the typed keys declared first, and a private
 * SharedPreferences file, snap_edit, reached through extension getters and putters that fall back
 * to fixed defaults. Subscription state is read either once and blocking through
 * FetchSecondDataCoroutine, or continuously through a Flow that ORs two DataStore flags. The rest
 * covers coroutines tied to a lifecycle, status bar setup, connectivity checks, vibration, a
 * spinner animation and same-day comparison.
 */
@file:JvmName("AppUtilsKt")

package ix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ext.dataStore
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveCounter
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Typed keys into the app DataStore; the SharedPreferences helpers below use plain string keys in
 * a separate file, so a value written in one store cannot be read through the other.
 */
val velvaVelEnabledKey = booleanPreferencesKey("is_super_erase_enabled")

val velvaVelTooltipShownKey = booleanPreferencesKey("is_super_erase_tooltip_shown")

val savingCounterKey = stringPreferencesKey("saving_counter")

val subscribeExpireDateKey = longPreferencesKey("subscribe_expire_date")

val hasActiveSubscriptionKey = booleanPreferencesKey("has_active_subscription")

val appSumoActiveSubscriptionKey = booleanPreferencesKey("is_appsumo_active_subscription")


/**
 * Reads SharedPreferences, not DataStore; an unset flag counts as enabled.
 */
val isWatermarkEnabled: Boolean
    get() = IxveLioApplication.instance.getBooleanPref("enable_watermark", true)

/**
 * Suspends until DataStore has written the edit; FetchFirstDataCoroutine reads this key back as
 * false when it is absent.
 */
suspend fun setVelvaVelEnabledFlag(
    enabled: Boolean
) {
    IxveLioApplication.instance.dataStore.edit {
        it[velvaVelEnabledKey] = enabled
    }
}

/**
 * Each helper reopens the same private snap_edit file; apply() updates the in-memory map at once
 * and writes to disk asynchronously, so a get that follows sees the new value.
 */
fun IxveLioApplication.putIntPref(key: String, value: Int) {
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
}

fun IxveLioApplication.putBooleanPref(key: String, value: Boolean) {
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
}

fun getLimitedDealCountdownStart(): Long {
    return IxveLioApplication.instance.getLongPref("START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS")
}

fun getEnhanceVideoCount(): Int {
    return IxveLioApplication.instance.getIntPref("SAVED_ENHANCE_VIDEO_COUNT")
}

/**
 * A missing key gives 0L, so getLimitedDealCountdownStart returns 0 when no countdown was ever
 * stored.
 */
fun IxveLioApplication.getLongPref(key: String): Long {
    return getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong(key, 0L)
}

fun IxveLioApplication.getBooleanPref(key: String, defaultVal: Boolean): Boolean {
    return getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(key, defaultVal)
}

fun IxveLioApplication.putLongPref(key: String, value: Long) {
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
}

fun IxveLioApplication.getIntPref(key: String): Int {
    return getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt(key, 0)
}

/**
 * Passing null removes the key, which is how setReferrer(null) clears a stored referrer.
 */
fun IxveLioApplication.putStringPref(key: String, value: String?) {
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
}


fun IxveLioApplication.getStringPref(key: String): String? {
    return getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(key, null)
}

/**
 * Buzzes for 20 ms: API 26 and up use a one-shot effect at default amplitude, and older releases
 * use the deprecated millisecond overload.
 */
fun Context.vibrateShort() {
    val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(20)
    }
}

/**
 * Blocks the calling thread until DataStore yields its first snapshot, and returns only the
 * hasActiveSubscriptionKey flag, with an absent key read as false.
 */
fun isUserSubscribedBlocking(): Boolean {
    return runBlocking(block = FetchSecondDataCoroutine())
}

/**
 * Stores the counter as a Gson JSON string under savingCounterKey, so reading it back needs Gson
 * to parse a SaveCounter from that string.
 */
suspend fun updateSaveCounter(counter: SaveCounter) {
    IxveLioApplication.instance.dataStore.edit {
        it[savingCounterKey] = Gson().toJson(counter)
    }
}

/**
 * The authority must match a FileProvider declared in the manifest, and the file must lie under
 * one of its configured paths, or getUriForFile throws IllegalArgumentException.
 */
fun Context.getFileUri(file: File): Uri {
    return FileProvider.getUriForFile(this, "ixvelio.app.remove.fileprovider", file)
}

/**
 * The block starts each time the activity reaches STARTED and is cancelled when the activity drops
 * below that state, so it can run many times and must tolerate restarts.
 */
fun AppCompatActivity.launchWithLifecycle(
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

/**
 * Uses the view lifecycle, so it may only be called while the fragment has a view, between
 * onCreateView and onDestroyView; collection ends with the view, not with the fragment.
 */
fun Fragment.launchWithViewLifecycle(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}


/**
 * The block is not suspending, so it runs to completion once each time STARTED is reached and
 * cannot be cancelled partway.
 */
fun LifecycleOwner.launchWithLifecycleOwner(block: () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Counts a network only if it has a Wi-Fi, cellular or Ethernet transport; a network with only
 * another transport, such as Bluetooth, gives false, and no check is made that the internet is
 * actually reachable.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

    return when {
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true // WIFI
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true // 3G / 4G / 5G
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true // ETHERNET
        else -> false
    }
}

/**
 * One full turn every 700 ms around the view's centre (pivot at 0.5 of its own width and height),
 * at constant speed, repeating until the animation is cleared.
 */
fun createSpinAnimation(): RotateAnimation {
    val rotateAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    rotateAnimation.interpolator = LinearInterpolator()
    rotateAnimation.repeatCount = Animation.INFINITE
    rotateAnimation.duration = 700

    return rotateAnimation
}

fun isAlwaysEnabled() = true

fun setFirebaseJwtToken(value: String) {
    IxveLioApplication.instance.putStringPref("FIREBASE_JWT_TOKEN", value)
}

fun Activity.setupTransparentStatusBar() {
    window.apply {
        // Translucent status must be cleared and system-bar backgrounds enabled for statusBarColor
        // to take effect; LAYOUT_FULLSCREEN lets content draw under the bar, so layouts need to
        // handle top insets.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Dark status bar icons over a transparent status bar
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        statusBarColor = Color.TRANSPARENT
    }
}

fun setWatermarkDisabledByAds(disabled: Boolean) =
    IxveLioApplication.instance.putBooleanPref("disable_watermark_by_watch_ads", disabled)

fun setReferrer(referrer: String?) {
    IxveLioApplication.instance.putStringPref("REFERRER", referrer)
}

suspend fun setLimitedDealStartTime(time: Long) {
    IxveLioApplication.instance.dataStore.edit {
        it[subscribeExpireDateKey] = time
    }
}

suspend fun setActiveSubscription(active: Boolean) {
    IxveLioApplication.instance.dataStore.edit {
        it[hasActiveSubscriptionKey] = active
    }
}

fun View.addOnLayoutListener(onLayoutListener: (View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, onLayoutListener))
}

/**
 * Walks the ContextWrapper chain through baseContext; for example, a ContextThemeWrapper around an
 * Activity returns that Activity, while the application context throws IllegalStateException.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}

/**
 * combine waits until both mapped flows have emitted, then emits again whenever either one
 * changes; for example, hasActive false and appSumo true gives true.
 */
fun createPreferenceFlows(): Flow<Boolean> {
    val hasSubscriptionFlow = IxveLioApplication.instance.dataStore.data.map { preferences ->
        preferences[hasActiveSubscriptionKey].orFalse()
    }

    val appSumoFlow = IxveLioApplication.instance.dataStore.data.map { preferences ->
        preferences[appSumoActiveSubscriptionKey].orFalse()
    }

    return combine(hasSubscriptionFlow, appSumoFlow) { hasSubscription, isAppSumo ->
        hasSubscription || isAppSumo
    }
}

/**
 * Compares day/month/year strings in the default time zone, so 23:59 and 00:01 of the next day
 * give false; any exception during formatting also gives false.
 */
fun isSameDay(timeStamp1: Long, timeStamp2: Long): Boolean {
    return try {
        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        sdf.format(Date(timeStamp1)) == sdf.format(Date(timeStamp2))
    } catch (ignore: Exception) {
        false
    }
}
