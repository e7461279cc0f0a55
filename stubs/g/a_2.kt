// Stand-in for androidx.activity's ActivityResultCallback under an R8-merged name (g.a_2) whose method is e(result).
package g

import androidx.activity.result.ActivityResultCallback

interface a_2 : ActivityResultCallback<Any?> {
    fun e(o: Any?)

    override fun onActivityResult(result: Any?) = e(result)
}
