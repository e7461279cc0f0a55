/*
 * Transforms each incoming value in a way fixed by the mode given at construction, then passes the
 * result to the downstream collector. Modes cover turning layout constraints into an image size,
 * dropping nulls, reading subscription and save-counter entries from a preferences map, decoding
 * save-counter JSON, and unwrapping a data-store state. Each mode casts the value to the type it
 * expects, so a value of the wrong type makes emit throw. Each call emits downstream at most once,
 * or throws.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences as PreferenceMap
import androidx.datastore.preferences.core.booleanPreferencesKey as PreferenceKey
import com.google.gson.Gson as JsonDecoder
import ix.hasActiveSubscriptionKey
import ix.savingCounterKey
import ix.subscribeExpireDateKey
import app.account.AppSubscription
import size.Dimension as q0
import datastore.AnalyticsSession
import datastore.DataState
import datastore.FinalState
import datastore.ReadFailedState
import datastore.UninitializedState
import kotlinx.coroutines.flow.FlowCollector
import layout.LayoutConstraints
import size.DimensionDefaults
import size.ImageSize
import size.PixelDimension
import ixvelio.app.remove.data.SaveCounter

/**
 * emit suspends until downstream.emit returns, so backpressure from the downstream collector
 * reaches whoever emits into this one.
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // layout constraints to a size; zero constraints give no size
            0 -> {
                val constraints = (value as LayoutConstraints).packed
                // Zero constraints skip emission entirely, so downstream never receives a null
                // size.
                val size = if (LayoutConstraints.isZero(constraints)) {
                    null
                } else {
                    val undefined: q0 = DimensionDefaults.undefined
                    // Each axis is handled on its own: bounded width 300 with unbounded height
                    // gives ImageSize(PixelDimension(300), undefined).
                    val width: q0 = if (LayoutConstraints.hasBoundedWidth(constraints)) {
                        PixelDimension(LayoutConstraints.maxWidth(constraints))
                    } else {
                        undefined
                    }
                    val height: q0 = if (LayoutConstraints.hasBoundedHeight(constraints)) {
                        PixelDimension(LayoutConstraints.maxHeight(constraints))
                    } else {
                        undefined
                    }
                    ImageSize(width, height)
                }
                size?.let {
                    downstream.emit(it)
                }
            }
            // forwards only non-null values
            1 -> {
                val appSubscription = value ?: return
                downstream.emit(appSubscription)
            }
            // stored flag, false when missing
            2 -> {
                // The cast to Boolean? lets a missing key come back as null, which becomes false.
                val flag = (value as PreferenceMap).get(hasActiveSubscriptionKey) as Boolean?
                downstream.emit(flag ?: false)
            }
            // stored "PRO_USER" flag, false when missing
            3 -> {
                val flag = (value as PreferenceMap).get(PreferenceKey("PRO_USER")) as Boolean?
                downstream.emit(flag ?: false)
            }
            // the account's subscription (AppSubscription): no period or billing issue is stored;
            // the stored expiry date counts only when "PRO_USER" is stored as true
            4 -> {
                // Comparing with true treats both a missing key and a stored false as not pro, so
                // the expiry date is then sent as null.
                val pro = (value as PreferenceMap).get(PreferenceKey("PRO_USER")) == true
                downstream.emit(AppSubscription(null, false, if (pro) value.get(subscribeExpireDateKey) else null))
            }
            // true only when the flag is stored as true
            5 -> {
                downstream.emit((value as PreferenceMap).get(hasActiveSubscriptionKey) == true)
            }
            // raw stored save counter text
            6 -> {
                val counter = (value as PreferenceMap).get(savingCounterKey)
                downstream.emit(counter)
            }
            // decodes the save counter, falling back to an empty one
            7 -> {
                val stored = value as String?
                val counter = try {
                    // requireNotNull throws on missing text, and the catch turns that into the
                    // zero counter. A failed decode or cast also gives SaveCounter(0L, 0, 0), so
                    // this mode never throws.
                    JsonDecoder().fromJson(requireNotNull(stored), SaveCounter::class.java) as SaveCounter
                } catch (e: Exception) {
                    SaveCounter(0L, 0, 0)
                }
                downstream.emit(counter)
            }
            // unwraps stored data, rethrowing failures
            else -> {
                val state = value as AnalyticsSession
                // ReadFailedState and FinalState end the collection with their stored error.
                // UninitializedState throws an IllegalStateException. Only DataState reaches
                // downstream.
                val data = when (state) {
                    is ReadFailedState -> throw state.error
                    is FinalState -> throw state.error
                    is DataState -> state.value
                    is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(data)
            }
        }
    }
}
