package ixvelio.app.remove.screen.aiskin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.remove.support.AiSkinBinding
import app.skin.AiSkinViewModel
import app.skin.SkinMaskFilter
import app.skin.SkinSmoothingFilter
import base.BaseEditorActivity
import base.ResultHost
import ix.launchWithLifecycle
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import skin.SkinIdle
import skin.SkinNoFace
import skin.SkinProcessing
import skin.SkinReady
import skin.SkinState
import utils.getPrefInt
import utils.putPrefInt

/**
 * The AI skin screen (home's `ai_skin`, opened by the picker on the photo it prepared), written from its callers
 * (StateCallbackAdapter's kinds 5 and 6): AiSkinViewModel sends the photo to the app's server, which answers the
 * face's skin as a mask; the skin filter ([skinFilter], [maskFilter] in [filterGroup]) retouches the photo within
 * it on [AiSkinBinding.imageView]; Done saves the retouched photo with the saved popup.
 */
class AiSkinActivity : BaseEditorActivity(), ResultHost {

    val binding: AiSkinBinding by lazy(LazyThreadSafetyMode.NONE) { AiSkinBinding.inflate(layoutInflater) }

    override val viewModel: AiSkinViewModel by koinViewModel()

    /** The face mask's filter (the server's mask set on it when the photo is ready). */
    val maskFilter = SkinMaskFilter()

    /** The skin filter (smoothing and whitening), within [maskFilter]'s mask. */
    val skinFilter = SkinSmoothingFilter(maskFilter)

    /** The filters the photo is shown through (StateCallbackAdapter's AI skin case sets it on the ready state). */
    var filterGroup: GPUImageFilterGroup = GPUImageFilterGroup(listOf(skinFilter))

    /** The photo being retouched, as the view model saved it (uiState5). */
    private var photo: Bitmap? = null

    override fun getBottomBar(): EditorBottomBar = binding.bottomBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupBottomBar(binding.bottomBar, R.string.service_ai_skin)
        binding.bottomBar.setButtonDoneEnabled(false)
        binding.compareButton.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> binding.imageView.showOriginal(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.imageView.showOriginal(false)
            }
            true
        }
        // StateCallbackAdapter's kinds 5 (skin state) and 6 (save state) take these over once that merged class
        // compiles; until then the screen collects its view model's photo and skin state itself.
        launchWithLifecycle {
            viewModel.uiState5.collectLatest { uri -> showPhoto(uri as? Uri) }
        }
        launchWithLifecycle {
            viewModel.loadingState.collectLatest { state -> showSkinState(state as SkinState) }
        }
    }

    /** The photo the view model saved, shown as the placeholder and as the filtered image's source. */
    private suspend fun showPhoto(uri: Uri?) {
        val path = uri?.takeIf { it != Uri.EMPTY }?.path ?: return
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return
        photo = bitmap
        binding.placeholderView.setImageBitmap(bitmap)
        binding.imageView.setImage(bitmap)
    }

    /** The skin state shown (what StateCallbackAdapter's kind 5 does, in brief). */
    private fun showSkinState(state: SkinState) {
        binding.processingView.visibility = if (state == SkinProcessing) View.VISIBLE else View.GONE
        binding.noFaceView.visibility = if (state == SkinNoFace) View.VISIBLE else View.GONE
        when (state) {
            is SkinReady -> {
                skinFilter.setParams(state.params)
                val faceMask = state.faceMask
                if (faceMask != null) {
                    maskFilter.setMask(faceMask)
                    filterGroup = GPUImageFilterGroup(listOf(maskFilter, skinFilter))
                } else {
                    filterGroup = GPUImageFilterGroup(listOf(skinFilter))
                }
                binding.imageView.setFilter(filterGroup)
                binding.compareButton.visibility = View.VISIBLE
                binding.placeholderView.visibility = View.GONE
                dismissLoadingDialog()
                binding.bottomBar.setButtonDoneEnabled(true)
            }
            SkinProcessing -> {
                binding.compareButton.visibility = View.GONE
                binding.placeholderView.visibility = View.VISIBLE
                showLoadingWithTitle(getString(R.string.popup_ai_skin_processing_message))
            }
            SkinNoFace, SkinIdle -> {
                if (state == SkinNoFace) binding.faceGuideView.visibility = View.GONE
                binding.compareButton.visibility = View.GONE
                binding.placeholderView.visibility = View.VISIBLE
                dismissLoadingDialog()
                binding.bottomBar.setButtonDoneEnabled(false)
            }
        }
    }

    /** Done: the photo through the skin filters is written to a file and saved with the saved popup. */
    override fun onSaveClick() {
        val source = photo ?: return
        val group = filterGroup
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                val retouched = GPUImage(this@AiSkinActivity).apply { setFilter(group) }.getBitmapWithFilterApplied(source) ?: return@withContext null
                File(cacheDir, "ai_skin_${System.currentTimeMillis()}.jpg").also { f ->
                    f.outputStream().use { retouched.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                }
            } ?: return@launch
            val count = getPrefInt(IxveLioApplication.instance, "SAVED_AI_SKIN_IMAGE_COUNT") + 1
            putPrefInt(IxveLioApplication.instance, "SAVED_AI_SKIN_IMAGE_COUNT", count)
            showSaveResult(Uri.fromFile(file), "ai_skin")
        }
    }

    override fun onReselectImage() {
        finish()
    }

    /** The retouched photo's file saved to the gallery with the saved popup (StateCallbackAdapter's kind 6). */
    override fun showSaveResult(savedUri: Uri, service: String) = openSaveScreen(savedUri, service)
}
