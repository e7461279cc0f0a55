// Stands in for androidx.activity:activity (Android-only AAR): ActivityResultContract and the
// ActivityResultContracts the callers use (StartActivityForResult, GetContent, RequestPermission).
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResult

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /** An answer known without starting anything (e.g. a permission already granted), else null. */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    class SynchronousResult<T>(val value: T)
}

class ActivityResultContracts private constructor() {

    class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
    }

    /** Picks content of a MIME type ("image/\*"): the chosen item's Uri, or null when cancelled. */
    open class GetContent : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data

        override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Uri?>? = null
    }

    /** Asks for one runtime permission: true when granted. */
    class RequestPermission : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, arrayOf(input))

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            if (intent == null || resultCode != Activity.RESULT_OK) return false
            val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
            return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } == true
        }

        override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
            if (context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null
    }

    /** The permission-request intent the activity's registry turns into requestPermissions(). */
    class RequestMultiplePermissions private constructor() {
        /**
         * Here RequestMultiplePermissions only holds these constants, behind a private
         * constructor; in androidx it is itself a contract from an array of permissions to a map
         * of grants.
         */
        companion object {
            const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
            const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
            const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        }
    }

    private companion object {
        const val ACTION_REQUEST_PERMISSIONS = RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS
        const val EXTRA_PERMISSIONS = RequestMultiplePermissions.EXTRA_PERMISSIONS
        const val EXTRA_PERMISSION_GRANT_RESULTS = RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS
    }
}
