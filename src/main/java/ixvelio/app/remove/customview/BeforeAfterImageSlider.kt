/*
 * Shows a before image and an after image in two stacked frames, clipped at a movable divider
 * inside a zoom layout whose engine reports back to this view through a. setBeforeImage loads the
 * before image, clears the after path, hides the slider parts and takes this view off the engine's
 * list. setAfterImage then adds it back, shows the parts and starts the after load. Each report in
 * a shifts and sizes the frames, the seek bar and the thumb, and restarts the after load. loadJob
 * holds the one running after load, which each new start cancels. imageSizeDecoder exists only
 * while the view is attached, and it gates size decoding and label recording.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import appcontext.AppContext
import coil.imageLoader
import coil.request.ImageRequest
import ix.imageSize
import com.facebook.internal.q0
import delays.ViewDelays
import editor.SliderImageLoader
import editor.SliderListener
import app.video.slider.ScrollRangeException
import imagesize.ImageSizeDecoder
import java.io.File
import jk.h_2
import jk.k_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scopes.ViewScopes
import sliderbinding.SliderViews
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import app.startup2.AttrIds
import timber.log.Timber
import kotlin.math.abs

class BeforeAfterImageSlider(context: Context, attrs: AttributeSet?) : RelativeLayout(context,
    attrs), h_2 {

  internal val binding: SliderViews

  /**
   * Width and height of the before image as decoded in setBeforeImage; it stays (0, 0) until a
   * decode succeeds and keeps the last value when one fails.
   */
  private var imageSize = Pair(0, 0)
  private var loadJob: Job? = null

  /**
   * Set by setAfterImage and cleared by setBeforeImage; while it is null, a returns at once.
   */
  private var currentImagePath: String? = null
  private var beforeImagePath: String? = null
  private var beforeImageLoaded = false

  var listener: SliderListener? = null
  var resetZoom = true

  var imageSizeDecoder: ImageSizeDecoder? = ImageSizeDecoder()

  val sliderEnabled: Boolean

  private var lastTitle: String? = null
  private var lastSubtitle: String? = null

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.image_slider_layout, this, false)
    addView(view)
    fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val rightImg = q0.K(R.id.after_image_view_id, view) as ImageView?
        ?: throw missingView(R.id.after_image_view_id)
    val placeHolderImg = q0.K(R.id.after_placeholder, view) as ImageView?
        ?: throw missingView(R.id.after_placeholder)
    val leftImg = q0.K(R.id.before_image_view_id, view) as ImageView?
        ?: throw missingView(R.id.before_image_view_id)
    val flAfter = q0.K(R.id.flAfter, view) as FrameLayout? ?: throw missingView(R.id.flAfter)
    val flBefore = q0.K(R.id.flBefore, view) as FrameLayout? ?: throw missingView(R.id.flBefore)
    val group = q0.K(R.id.groupSlider, view) as Group? ?: throw missingView(R.id.groupSlider)
    val loading = q0.K(R.id.image_loading_view, view) as FrameLayout?
        ?: throw missingView(R.id.image_loading_view)
    val seekBar = q0.K(R.id.seekbar, view) as UnSeekableSeekBar? ?: throw missingView(R.id.seekbar)
    val seekBarDivider = q0.K(R.id.seekbarDivider, view) as View? ?: throw missingView(R.id.seekbarDivider)
    val seekBarAnchor = q0.K(R.id.sliderTutorialAnchor, view) as View?
        ?: throw missingView(R.id.sliderTutorialAnchor)
    val thumb = q0.K(R.id.viewThumb, view) as ImageView? ?: throw missingView(R.id.viewThumb)
    q0.K(R.id.watermark_container, view) as ConstraintLayout? ?: throw missingView(R.id.watermark_container)
    val zoomLayout = q0.K(R.id.zoomLayout, view) as SnapZoomLayout? ?: throw missingView(R.id.zoomLayout)
    binding = SliderViews(rightImg = rightImg,
        placeHolderImg = placeHolderImg,
        leftImg = leftImg,
        thumb = thumb,
        flAfter = flAfter,
        flBefore = flBefore,
        group = group,
        loading = loading,
        seekBar = seekBar,
        seekBarDivider = seekBarDivider,
        seekBarAnchor = seekBarAnchor,
        zoomLayout = zoomLayout)
    // A min and max zoom of 1 keep the content at a single scale.
    binding.zoomLayout.setMinZoom(1f)
    binding.zoomLayout.setMaxZoom(1f)
    binding.zoomLayout.setOverScrollHorizontal(false)
    binding.zoomLayout.setOverScrollVertical(true)
    binding.zoomLayout.setOverPinchable(true)
    binding.zoomLayout.setAllowFlingInOverscroll(false)
    binding.zoomLayout.setOverPinchable(false)
    binding.zoomLayout.setOneFingerScrollEnabled(true)
    binding.zoomLayout.engine.b(this)
    binding.zoomLayout.engine.h.i = true
    // Index 0 of the styled attributes gives sliderEnabled, false when unset; the array is
    // recycled even if reading throws.
    val a = context.obtainStyledAttributes(attrs, AttrIds.beforeAfterImageSlider)
    try {
      sliderEnabled = a.getBoolean(0, false)
    } finally {
      a.recycle()
    }
    setBeforeAfterVisible(sliderEnabled)
  }

  fun setSliderProgress(progress: Int) {
    // Example: a view 1080 wide, a seek bar 1000 wide, max 100 and progress 50 give offset 40 and
    // thumb x 50 * 1000 / 100 + 40 = 540. Multiplying before dividing keeps integer steps from
    // truncating to 0, and max must not be 0.
    val offset = (measuredWidth - binding.seekBar.measuredWidth) / 2
    binding.thumb.translationX = (progress * binding.seekBar.measuredWidth / binding.seekBar.max + offset).toFloat()
    binding.seekBarDivider.translationX = binding.thumb.translationX
    val afterClip = Rect()
    binding.flAfter.getDrawingRect(afterClip)
    val afterClipRect = Rect(afterClip)
    // The after frame is cut from the left and the before frame from the right at the same x, both
    // taken from the after frame's width, so together they show one image split at the thumb.
    afterClipRect.left = afterClip.width() * progress / binding.seekBar.max
    binding.flAfter.clipBounds = afterClipRect
    val beforeClip = Rect()
    binding.flBefore.getDrawingRect(beforeClip)
    val beforeClipRect = Rect(beforeClip)
    beforeClipRect.right = afterClip.width() * progress / binding.seekBar.max
    binding.flBefore.clipBounds = beforeClipRect
  }

  fun setAfterImage(imageFile: String, retry: Boolean = true) {
    currentImagePath = imageFile
    if (computeHorizontalScrollRange() == 0) {
      // Not laid out yet: reload the before image and try once more after a delay
      val filePath = beforeImagePath
      // Retries only once: the delayed call passes retry false, so a second zero range ends in the
      // else branch, as does a missing before path.
      if (retry && !filePath.isNullOrEmpty()) {
        setBeforeImage(beforeImagePath ?: "")
        ViewDelays.runDelayed(this, 1000L) {
          setAfterImage(imageFile, false)
        }
      } else {
        Timber.e(ScrollRangeException("Unable to calculate horizontal scroll range"))
        val sliderListener = listener
        if (sliderListener != null) {
          // The listener is cast to EnhanceImageActivity, so on this path it must be one; the
          // enhance step runs once the activity is started.
          val activity = sliderListener as EnhanceImageActivity
          activity.lifecycleScope.launchWhenStarted {
            activity.enhanceImage()
          }
        }
      }
    } else {
      @Suppress("UNCHECKED_CAST")
      val engineListeners = binding.zoomLayout.engine.e.c as ArrayList<Any?>
      if (!engineListeners.contains(this)) binding.zoomLayout.engine.b(this)
      binding.rightImg.isVisible = true
      binding.group.isVisible = true
      setBeforeAfterVisible(sliderEnabled)
      val imageUri = File(imageFile).toUri()
      // When the size of the file cannot be read, the method returns here with the frames shown
      // and no after load started.
      val size = AppContext.get().imageSize(imageUri) ?: return
      val currentScale = size.first.toFloat() / imageSize.first
      binding.zoomLayout.engine.d()
      // Cancelling first leaves at most one after load running; a later call replaces an earlier
      // one.
      loadJob?.cancel()
      val afterLoader = SliderImageLoader(binding.rightImg, binding.seekBar, binding.zoomLayout.engine.d(),
          computeHorizontalScrollRange(), binding.zoomLayout.engine.e(), this)
      loadJob = afterLoader.launch {
        afterLoader.load(imageFile)
      }
    }
  }

  fun setPlaceholder(imageFile: String) {
    binding.placeHolderImg.context.imageLoader.enqueue(ImageRequest.Builder(binding.placeHolderImg.context).apply {
      data(File(imageFile))
      target(binding.placeHolderImg)
    }.build())
  }

  fun setBeforeImage(imageFile: String) {
    beforeImagePath = imageFile
    beforeImageLoaded = false
    val zoomEngine = binding.zoomLayout.engine
    // stop receiving transform updates from the zoom engine
    @Suppress("UNCHECKED_CAST")
    (zoomEngine.e.c as ArrayList<Any?>).remove(this)
    currentImagePath = null
    loadJob?.cancel()
    // With resetZoom false, the current zoom state is kept across a new before image.
    if (resetZoom) {
      val engine = binding.zoomLayout.engine
      engine.f(engine.h.c * 1f, false)
      binding.zoomLayout.engine.i(1f, 0)
    }
    binding.placeHolderImg.isVisible = false
    // Invisible rather than gone, so the after image keeps its place in the layout.
    binding.rightImg.isInvisible = true
    binding.group.isVisible = false
    // hide slider UI
    setBeforeAfterVisible(false)
    binding.leftImg.context.imageLoader.enqueue(ImageRequest.Builder(binding.leftImg.context).apply {
      data(File(imageFile))
      target(binding.leftImg)
    }.build())

    // Only while attached; decodeDimensions is called on the class, and a null result leaves the
    // previous imageSize.
    if (imageSizeDecoder != null) {
      val size = ImageSizeDecoder.decodeDimensions(imageFile)
      if (size != null) {
        imageSize = size
      }
    }
  }


  /**
   * Runs only when both image paths are set. Example: width 1080 and content 900 give imageTmpX
   * -90. A scroll of -60 shifts the frames 30 left, and -120 shifts them 30 right. The thumb is
   * shifted by the same amount from the divider position.
   */
  override fun a(zoomable: k_2, matrix: Matrix) {
    val curImagePath = currentImagePath ?: return
    beforeImagePath ?: return
    val curScrollX = zoomable.d()
    val imageTmpWidth = zoomable.e()
    val imageTmpX = -(measuredWidth - imageTmpWidth) / 2
    // keep both frames and the thumb aligned with the horizontally scrolled content
    if (imageTmpX == curScrollX || imageTmpWidth > measuredWidth) {
      binding.flBefore.translationX = 0f
      binding.flAfter.translationX = 0f
    } else {
      if (imageTmpX < curScrollX) {
        val offset = (imageTmpX - curScrollX).toFloat()
        binding.flBefore.translationX = offset
        binding.flAfter.translationX = offset
        binding.thumb.translationX = binding.seekBarDivider.translationX + offset
      } else {
        val diff = curScrollX - imageTmpX
        binding.flBefore.translationX = abs(diff).toFloat()
        binding.flAfter.translationX = abs(diff).toFloat()
        binding.thumb.translationX = binding.seekBarDivider.translationX + abs(diff)
      }
    }
    // Runs on every report: the seek bar and frames are resized, and the after load is restarted
    // with the values the zoomable now gives.
    updateSeekBarWidth(zoomable)
    loadJob?.cancel()
    val afterLoader = SliderImageLoader(binding.rightImg, binding.seekBar, zoomable.d(),
        computeHorizontalScrollRange(), zoomable.e(), this)
    loadJob = afterLoader.launch {
      afterLoader.load(curImagePath)
    }
    updateContainerSizes(zoomable)

  }

  fun updateContainerSizes(zoomable: k_2) {
    val contentY = -zoomable.i.e.top
    // offsetY is never negative: a contentY of -40.6 truncates to -40 and gives 40, while any
    // contentY above 0 gives 0.
    val offsetY = if (contentY.toInt() > 0) 0 else abs((contentY).toInt())
    binding.flAfter.translationY = offsetY.toFloat()
    binding.flBefore.translationY = offsetY.toFloat()

    val afterLp = binding.flAfter.layoutParams as ConstraintLayout.LayoutParams
    // Both frames use the same test on the zoomable, so they always get the same width:
    // zoomable.e() when d() is below 0, and otherwise the parent's full width.
    afterLp.width = if (zoomable.d() >= 0) LayoutParams.MATCH_PARENT else zoomable.e()
    binding.flAfter.layoutParams = afterLp
    val beforeLp = binding.flBefore.layoutParams as ConstraintLayout.LayoutParams
    beforeLp.width = if (zoomable.d() < 0) zoomable.e() else LayoutParams.MATCH_PARENT
    binding.flBefore.layoutParams = beforeLp
  }

  fun updateSeekBarWidth(zoomable: k_2) {
    val lp = binding.seekBar.layoutParams as ConstraintLayout.LayoutParams
    // Uses the same rule as updateContainerSizes, so the seek bar matches the width of the frames.
    if (zoomable.d() < 0) {
      lp.width = zoomable.e()
    } else {
      lp.width = LayoutParams.MATCH_PARENT
    }
    // The slider group is shown 200 ms after the resize is posted, not at once.
    postDelayed({
      binding.group.isVisible = true
    }, 200)
    binding.seekBar.layoutParams = lp
  }


  override fun b(zoomable: k_2) {
  }

  fun setBeforeAfterVisible(visible: Boolean) {
    binding.flBefore.isVisible = visible
    binding.flAfter.isVisible = visible
  }

  fun setLabels(title: String?, subtitle: String?) {
    // Repeated labels are ignored. When the view is detached, the method returns before recording
    // them, so the same labels pass this check again later.
    if (title == lastTitle && subtitle == lastSubtitle) {
      return
    }

    imageSizeDecoder ?: return
    lastTitle = title
    lastSubtitle = subtitle
    ViewScopes.scopeOf(this).launch {
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Restores the decoder that onDetachedFromWindow removes.
    if (imageSizeDecoder == null) {
      imageSizeDecoder = ImageSizeDecoder()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Disables size decoding in setBeforeImage and label recording in setLabels until this view
    // is attached again.
    imageSizeDecoder = null
  }
}
