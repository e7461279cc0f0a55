// Stand-in for Firebase's R8-renamed AnalyticsConnector.AnalyticsConnectorListener (Firebase is not served):
// b(id, bundle) hands on an analytics event logged through the connector.
package tf

interface b_2 {
    fun b(id: Int, logEvent: android.os.Bundle)
}
