// Stand-ins for Firebase Crashlytics' R8-renamed settings (com.google.firebase.crashlytics.internal.settings;
// Firebase is not served): b_2 Settings, a_2 FeatureFlagData, c_2 SettingsJsonTransform (h parses the settings
// JSON against a time provider, app.sdk.SdkUtils in the tree).
package ng

data class a_2(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)

data class b_2(
    val expiresAtMillis: Long,
    val sessionData: mq.j,
    val featureFlagData: a_2,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

interface c_2 {
    fun h(timeProvider: app.sdk.SdkUtils, json: org.json.JSONObject): b_2
}
