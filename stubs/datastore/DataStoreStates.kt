// Stands in for DataStore's internal states (androidx.datastore.core State, Data, ReadException, Final,
// UnInitialized; internal in the served jar) as R8 renamed them in the app's datastore copy.
package datastore

sealed class AnalyticsSession

object UninitializedState : AnalyticsSession()

class DataState(@JvmField val value: Any?) : AnalyticsSession()

class ReadFailedState(@JvmField val error: Throwable) : AnalyticsSession()

class FinalState(@JvmField val error: Throwable) : AnalyticsSession()
