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
import app.skin.SliderTouchListener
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
import app.editor.collector.StateCallbackAdapter
import app.skin.IdleState
import skin.SkinEffectCancelled
import skin.SkinEffectError
import skin.SkinEffectIdle
import skin.SkinParams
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
        // The strength sliders (SliderTouchListener kinds 0 and 1 log their touches): the skin filter's smoothing
        // and whitening, the photo rendered again through it.
        binding.sliderIntensity.value = skinFilter.params.intensity * 100f
        binding.sliderWhitening.value = skinFilter.params.whitening * 100f
        binding.sliderIntensity.b(SliderTouchListener(0))
        binding.sliderWhitening.b(SliderTouchListener(1))
        binding.sliderIntensity.addOnChangeListener { _, value, fromUser -> if (fromUser) updateSkinParams(skinFilter.params.copy(intensity = value / 100f)) }
        binding.sliderWhitening.addOnChangeListener { _, value, fromUser -> if (fromUser) updateSkinParams(skinFilter.params.copy(whitening = value / 100f)) }
        launchWithLifecycle {
            viewModel.uiState5.collectLatest { uri -> showPhoto(uri as? Uri) }
        }
        // The skin state (StateCallbackAdapter kind 5) and the save state (kind 6); a saved photo's popup is shown once.
        val showSkinState = StateCallbackAdapter(2, this, AiSkinActivity::class.java, "updateSkinState", "updateSkinState(Lskin/SkinState;)V", 4, 5)
        val showSaveState = StateCallbackAdapter(2, this, AiSkinActivity::class.java, "updateSaveState", "updateSaveState(Lapp/skin/EditorState;)V", 4, 6)
        launchWithLifecycle {
            viewModel.loadingState.collectLatest { state -> showSkinState.invoke(state, null) }
        }
        launchWithLifecycle {
            viewModel.idleState.collectLatest { state ->
                showSaveState.invoke(state, null)
                if (state is SkinEffectError) viewModel.idleState.value = IdleState.INSTANCE
            }
        }
    }

    /** A slider moved: the skin filter's new strengths, the photo rendered again through the filters. */
    private fun updateSkinParams(params: SkinParams) {
        skinFilter.setParams(params)
        binding.imageView.requestRender()
    }

    /** The photo the view model saved, shown as the placeholder and as the filtered image's source. */
    private suspend fun showPhoto(uri: Uri?) {
        val path = uri?.takeIf { it != Uri.EMPTY }?.path ?: return
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return
        photo = bitmap
        binding.placeholderView.setImageBitmap(bitmap)
        binding.imageView.setImage(bitmap)
    }

    /**
     * Done: the photo through the skin filters is written to a file; the save state (kind 6) shows the loading
     * dialog meanwhile, then the saved popup (or closes the dialog when nothing could be written).
     */
    override fun onSaveClick() {
        val source = photo ?: return
        val group = filterGroup
        viewModel.idleState.value = SkinEffectIdle
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                val retouched = GPUImage(this@AiSkinActivity).apply { setFilter(group) }.getBitmapWithFilterApplied(source) ?: return@withContext null
                File(cacheDir, "ai_skin_${System.currentTimeMillis()}.jpg").also { f ->
                    f.outputStream().use { retouched.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                }
            }
            if (file == null) {
                viewModel.idleState.value = SkinEffectCancelled
                return@launch
            }
            val count = getPrefInt(IxveLioApplication.instance, "SAVED_AI_SKIN_IMAGE_COUNT") + 1
            putPrefInt(IxveLioApplication.instance, "SAVED_AI_SKIN_IMAGE_COUNT", count)
            viewModel.idleState.value = SkinEffectError(Uri.fromFile(file))
        }
    }

    override fun onReselectImage() {
        finish()
    }

    /** The retouched photo's file saved to the gallery with the saved popup (StateCallbackAdapter's kind 6). */
    override fun showSaveResult(savedUri: Uri, service: String) = openSaveScreen(savedUri, service)
}
