/*
 * Runs a profile photo editor. It loads the image from `EXTRA_STREAM`, or from the repository's
 * cache file, stores its width-to-height aspect in the state and starts processing with `retry`.
 * Two Epoxy lists choose a background color and a frame ratio. Each state update reapplies the
 * chosen ratio to the frame and anchors the image to its top or bottom. Done confirms the color,
 * ratio and alignment in the view model's scope, and the view model's actions drive retrying or
 * closing.
 */
package ixvelio.app.remove.screen.profilephoto

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.c_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import base.BaseEditorActivity
import base.ViewModelStateHolder
import app.remove.support.ProfilePhotoBinding
import event.ActivityEvent
import extensions.debounce
import insets.applySystemBarInsets
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoActivity : BaseEditorActivity() {

  /**
   * `editorViewModel` is also exposed to the base class as `viewModel`.
   */
  override val editorViewModel: ProfilePhotoViewModel by viewModel()

  /**
   * Inflated without synchronization on first access; `onCreate` triggers it through
   * `setContentView`.
   */
  private val binding: ProfilePhotoBinding by lazy(LazyThreadSafetyMode.NONE) {
    ProfilePhotoBinding.inflate(layoutInflater)
  }

  private val colorController: ProfilePhotoColorEpoxyController by lazy {
    ProfilePhotoColorEpoxyController()
  }

  private val ratioController: ProfilePhotoRatioEpoxyController by lazy {
    ProfilePhotoRatioEpoxyController()
  }

  override val viewModel: ViewModelStateHolder
    get() = editorViewModel

  override fun observeViewModel() {
    // The state value itself is ignored; each update only reapplies the currently selected ratio,
    // if there is one.
    c_2.K(editorViewModel.state, this) { ratioController.selectedItem?.let { applyRatio(it) } }
    // Assigning `colors` makes the controller rebuild its models.
    c_2.K(editorViewModel.events.asStateFlow(), this) { colorController.colors = it }
    c_2.K(editorViewModel.actions, this) { onEvent(it) }
  }

  override fun setupViews() {
    applySystemBarInsets(binding.topBar)
    binding.colorList.setController(colorController)
    binding.colorList.setItemSpacingDp(8)
    binding.ratioList.setController(ratioController)
    binding.ratioList.setItemSpacingDp(8)
    initBottomBar(binding.bottomBar, R.string.home_all_tool_passport_maker)
  }

  override fun onSetupBottomBar() {
    // Confirming needs both a color and a ratio; if either is unselected, Done does nothing.
    val color = colorController.selectedItem
    val ratio = ratioController.selectedItem
    val args = if (color != null && ratio != null) {
      Args(color, ratio, computeAlignment())
    } else null
    if (args != null) {
      val vm = editorViewModel
      // `confirm` is launched in the view model's scope, so it is not cancelled when the activity
      // is destroyed.
      vm.viewModelScope.launch { vm.confirm(args) }
    }
  }

  override fun getBottomBar(): EditorBottomBar {
    return binding.bottomBar
  }

  fun computeAlignment(): ProfilePhotoAlignment {
    // `rect` is the image's width divided by its height. Without it, or without a selected ratio,
    // the alignment defaults to BOTTOM.
    val rect = editorViewModel.state.value?.rect ?: return ProfilePhotoAlignment.BOTTOM
    val ratio = ratioController.selectedItem ?: return ProfilePhotoAlignment.BOTTOM
    val s = ratio.width.toFloat() / ratio.height.toFloat()
    // The image's aspect is compared with the frame's. For example, a 4000x3000 image (1.333) in a
    // 35:45 frame (0.778) gives BOTTOM, while a 3000x4000 image (0.75) gives TOP.
    val alignment = if (rect >= s) {
      ProfilePhotoAlignment.BOTTOM
    } else {
      ProfilePhotoAlignment.TOP
    }
    return alignment
  }

  override fun onEvent(event: ActivityEvent) {
    // Events other than `Retry` and `Close` are ignored.
    if (event is Retry) {
      editorViewModel.retry()
    } else if (event is ProfilePhotoEvent.Close) {
      finish()
    }
  }

  fun applyRatio(ratio: ProfilePhotoConfig.ProfilePhotoRatio) {
    // Produces a width:height string such as "35:45" for ConstraintLayout's `dimensionRatio`.
    val format = buildString {
      append(ratio.width)
      append(":")
      append(ratio.height)
    }
    val layoutParams = binding.frame.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.dimensionRatio = format
    binding.frame.layoutParams = layoutParams

    // When the image size is unknown, only the frame is reshaped.
    val imageSize = editorViewModel.state.value?.rect ?: return
    val imageParams = binding.img.layoutParams as ConstraintLayout.LayoutParams
    // The float aspect is used as the ratio string, for example "1.3333334" for a 4000x3000 image.
    imageParams.dimensionRatio = imageSize.toString()
    if (computeAlignment() == ProfilePhotoAlignment.BOTTOM) {
      // Exactly one vertical edge stays tied to the parent and the other is unset, so the image
      // hugs either the bottom or the top of the frame.
      imageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      imageParams.topToTop = ConstraintLayout.LayoutParams.UNSET
    } else {
      imageParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      imageParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
    }
    binding.img.layoutParams = imageParams
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    val vm = editorViewModel
    val repository = vm.repository
    val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
      ?: Uri.fromFile(repository.cacheFile())
    vm.originUri = uri
    val imageSize = repository.imageSize(vm.originUri)
    // Integer width divided by float height, for example 4000 / 3000f = 1.3333. It is null when
    // the size can't be read.
    val rect = imageSize?.let { it.first / it.second.toFloat() }
    // The state is replaced, not merged, with the origin uri and the aspect.
    vm.mutableState.update { ProfilePhotoState(vm.originUri, rect) }
    vm.retry()
    setupViews()
    debounce(binding.btnBack) { onBackPressed() }
    // Done goes through `onSetupBottomBar`, which performs the confirm.
    debounce(binding.btnDone) { onSetupBottomBar() }

    FirebaseAnalyticsHolder
      .analytics.logEvent("PROFILE_PHOTO", Bundle())
  }
}
