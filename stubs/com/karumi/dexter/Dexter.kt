// Stands in for com.karumi:dexter (Android-only AAR): Dexter.withContext(..).withPermissions(..).withListener(..)
// .check(). The real library asks through its own transparent activity; this stand-in asks through the
// calling activity's ActivityResultRegistry (ComponentActivity: requestPermissions / onRequestPermissionsResult).
// Permissions already granted are reported at once; a rationale goes to the listener first, as Dexter does.
package com.karumi.dexter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.concurrent.atomic.AtomicInteger

class Dexter private constructor(private val context: Context) :
    DexterBuilder.Permission, DexterBuilder.MultiPermissionListener, DexterBuilder {

    private var permissions: List<String> = emptyList()
    private var listener: MultiplePermissionsListener? = null

    override fun withPermissions(permissions: Collection<String>): DexterBuilder.MultiPermissionListener {
        this.permissions = permissions.toList()
        return this
    }

    override fun withPermissions(vararg permissions: String): DexterBuilder.MultiPermissionListener =
        withPermissions(permissions.toList())

    override fun withListener(listener: MultiplePermissionsListener): DexterBuilder {
        this.listener = listener
        return this
    }

    override fun check() {
        val listener = checkNotNull(listener) { "withListener must be called before check" }
        val denied = permissions.filter { !isGranted(it) }
        if (denied.isEmpty()) {
            listener.onPermissionsChecked(report())
            return
        }
        val activity = context as? Activity
        val rationale = denied.filter { activity?.shouldShowRequestPermissionRationale(it) == true }
        if (rationale.isEmpty()) {
            request(denied, listener)
        } else {
            listener.onPermissionRationaleShouldBeShown(rationale.map { PermissionRequest(it) }, object : PermissionToken {
                override fun continuePermissionRequest() = request(denied, listener)
                override fun cancelPermissionRequest() = listener.onPermissionsChecked(report())
            })
        }
    }

    private fun request(denied: List<String>, listener: MultiplePermissionsListener) {
        // Dexter itself asks from any Context by starting its own activity, but this stub asks
        // only through an ActivityResultRegistryOwner such as a ComponentActivity. From any other
        // context, such as an Application or a Service, it throws IllegalStateException once some
        // permission is still denied, before any prompt is shown. When everything is already
        // granted, the report goes out earlier, so that case never gets here.
        val owner = context as? ActivityResultRegistryOwner
            ?: throw IllegalStateException("Dexter needs an activity to ask for permissions: $context")
        val key = "dexter_rq#" + NEXT_KEY.getAndIncrement()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = owner.activityResultRegistry.register(key, RequestPermissions()) {
            launcher?.unregister()
            listener.onPermissionsChecked(report())
        }
        launcher.launch(denied.toTypedArray())
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The answer as the system has it now (after the request, if one was made). */
    private fun report(): MultiplePermissionsReport {
        val activity = context as? Activity
        val report = MultiplePermissionsReport()
        permissions.forEach {
            if (isGranted(it)) {
                report.granted.add(PermissionGrantedResponse(PermissionRequest(it)))
            } else {
                val permanently = activity != null && !activity.shouldShowRequestPermissionRationale(it)
                report.denied.add(PermissionDeniedResponse(PermissionRequest(it), permanently))
            }
        }
        return report
    }

    /** The permission-request intent ComponentActivity's registry turns into requestPermissions(). */
    private class RequestPermissions : ActivityResultContract<Array<String>, Unit>() {
        override fun createIntent(context: Context, input: Array<String>): Intent =
            Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input)

        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }

    companion object {
        private val NEXT_KEY = AtomicInteger()

        @JvmStatic
        fun withContext(context: Context): DexterBuilder.Permission = Dexter(context)
    }
}

interface DexterBuilder {
    fun check()

    interface Permission {
        fun withPermissions(permissions: Collection<String>): MultiPermissionListener
        fun withPermissions(vararg permissions: String): MultiPermissionListener
    }

    interface MultiPermissionListener {
        fun withListener(listener: MultiplePermissionsListener): DexterBuilder
    }
}

interface PermissionToken {
    fun continuePermissionRequest()
    fun cancelPermissionRequest()
}

class MultiplePermissionsReport {
    internal val granted = ArrayList<PermissionGrantedResponse>()
    internal val denied = ArrayList<PermissionDeniedResponse>()

    fun getGrantedPermissionResponses(): List<PermissionGrantedResponse> = granted
    fun getDeniedPermissionResponses(): List<PermissionDeniedResponse> = denied
    fun areAllPermissionsGranted(): Boolean = denied.isEmpty()
    fun isAnyPermissionPermanentlyDenied(): Boolean = denied.any { it.isPermanentlyDenied }
}
