// Stand-in for an R8-merged ActivityResultContract under androidx.fragment.app (the fragment
// library's contracts merged into one class picked by a kind): kind 2 is StartActivityForResult
// (an Intent in, an ActivityResult out), the only kind the callers use.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class z0_2(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
