// Stand-in for Firebase Crashlytics' R8-renamed CrashlyticsReportJsonTransform (Firebase is not served): a, its
// report encoder; b(report, stream) writes the report as a JSON object to the stream (UTF-8).
package yh

import java.io.OutputStream
import org.json.JSONObject

class n_2 {
    fun b(report: zh.f_2, stream: OutputStream) {
        stream.write(JSONObject(report.fields).toString().toByteArray(Charsets.UTF_8))
        stream.flush()
    }

    companion object {
        @JvmField
        val a = n_2()
    }
}
