// Stand-in for the Facebook SDK's R8-renamed InstrumentUtility.readFile: the JSON object a report file in the
// SDK's instrument directory (cache dir / "instrument") holds, null when it is missing or not JSON.
package instrumentio

import org.json.JSONObject
import java.io.File

object ReportFiles {
    @JvmStatic
    fun readFile(name: String): JSONObject? {
        val file = File(File(com.facebook.r_2.a().cacheDir, "instrument"), name)
        return try {
            JSONObject(file.readText())
        } catch (_: Exception) {
            null
        }
    }
}
