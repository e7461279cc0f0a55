package state

import android.net.Uri
import events.DeferredEvent

/** How far preparing a picked photo for a tool got (PickerViewModel's state; the pickers hand each one on). */
sealed interface ResultState

/** Nothing submitted, or the last result was reset. */
object Idle : ResultState

/** The photo at [uri] is being prepared. */
data class Loading(val uri: Uri) : ResultState

/**
 * The photo picked at [sourceUri], prepared for [service] at [uri]. Deferred: the picker hands it on once
 * its view model is ready (after the interstitial).
 */
data class Ready(val sourceUri: Uri, val uri: Uri, val service: String) : ResultState, DeferredEvent

/** The photo could not be read or written. */
object Failed : ResultState
