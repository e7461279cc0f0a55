package servicesheet

import androidx.compose.runtime.staticCompositionLocalOf
import app.firebase.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import services.EditorService as ServiceItem

/**
 * The counted services a service list shows: the three on top and the rest (home's free and paid counted
 * services; the service sheet's own copy of them).
 */
interface ServiceSheetUiState {
    val topServices: List<ServiceItem>
    val moreServices: List<ServiceItem>
}

/** What a tap on a service in a service list does, and how the sheet around it closes. */
class ServiceClickHandler(
    private val onClick: (ServiceItem) -> Unit,
    val onDismiss: () -> Unit,
) {
    fun onServiceClick(service: ServiceItem) = onClick(service)
}

/** Counts the service sheet's appearances (analytics). */
class ServiceSheetTracker {
    fun trackSheetShown() {
        FirebaseAnalyticsHolder.analytics.logEvent("HOMEPAGE_SERVICE_SHEET_SHOWN", Bundle())
    }
}

/** The click handler of the service lists below; home's activity provides it (a tap opens the service). */
val LocalServiceClickHandler = staticCompositionLocalOf<ServiceClickHandler> { error("ServiceClickHandler is not provided") }

val LocalServiceSheetTracker = staticCompositionLocalOf { ServiceSheetTracker() }
