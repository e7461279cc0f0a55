// Stand-ins for the Facebook SDK's R8-renamed InstrumentData (instrument.ReportData, a crash/ANR/analysis report
// and the file it is saved to) and InstrumentData.Type (instrument.ReportType, in the SDK's order).
package instrument

import org.json.JSONArray

enum class ReportType { Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck }

class ReportData {
    @JvmField var type: ReportType? = null
    @JvmField var appVersion: String? = null
    @JvmField var cause: String? = null
    @JvmField var stackTrace: String? = null
    @JvmField var timestamp: Long? = null
    @JvmField var filename: String? = null
    @JvmField var featureNames: JSONArray? = null
}
