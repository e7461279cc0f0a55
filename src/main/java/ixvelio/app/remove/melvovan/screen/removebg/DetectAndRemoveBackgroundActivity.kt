package ixvelio.app.remove.melvovan.screen.removebg

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.home.BaseActivity
import app.removebg.RemoveBackgroundViewModel
import app.remove.support.DetectRemoveBackgroundBinding
import coil.load
import ix.launchWithLifecycle
import ixvelio.app.remove.screen.removebg.RemoveBgViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.dispatch.DispatchLambda
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Remove background for a template (the editor's OpenTemplateCoroutine, the asset picker): shows the
 * photo of the intent's data while the server cuts its subject out, then hands the result back as
 * the RemovedImageData "data" (its object the cut-out, a PNG clear where the background was).
 * Cancel closes it without a result; a failure shows the network error dialog, whose retry sends
 * the photo again.
 */
class DetectAndRemoveBackgroundActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { DetectRemoveBackgroundBinding.inflate(layoutInflater) }

    /** Remove background's counter, as DispatchLambda's kind 24 makes it for this screen. */
    override val viewModel: RemoveBackgroundViewModel by lazy(LazyThreadSafetyMode.NONE) { DispatchLambda(this, 24).invoke() as RemoveBackgroundViewModel }

    val removeBgViewModel: RemoveBgViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { finish() }
        val photo = intent.data
        binding.lottieScanPreview.load(photo)
        if (photo != null && removeBgViewModel.primaryState.value == null && savedInstanceState == null) {
            removeBgViewModel.removeBackground(photo)
        }
        launchWithLifecycle {
            removeBgViewModel.dialogErrorState.collect { type ->
                showNetworkErrorDialog(type, null) { dialog ->
                    (dialog as Dialog?)?.dismiss()
                    removeBgViewModel.retry()
                }
            }
        }
        launchWithLifecycle {
            val data = removeBgViewModel.primaryState.filterNotNull().first()
            val file = removeBgViewModel.cutOutFile() ?: return@launchWithLifecycle
            setResult(RESULT_OK, Intent().putExtra("data", data.copy(objectUri = Uri.fromFile(file))))
            finish()
        }
    }
}
