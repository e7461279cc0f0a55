/*
 * Runs the background editing screen. `onCreate` loads the edit file named in the navigation
 * arguments. `onCreateView` inflates the layout and builds a HomeHost binding from its required
 * views, throwing if any of them is missing. `onViewCreated` wires the back, save, slider,
 * preview, undo and redo controls, the canvas listeners and the banner to the view model. It then
 * starts collectors bound to the view lifecycle that feed `updateUi`, the button states and the
 * error handling. `updateUi` pushes the selected type and item into BackgroundSelectionController,
 * whose clicks call back into `viewModel` through PickerCallbacks. `binding` exists only between
 * `onCreateView` and `onDestroyView`.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.home.BaseActivity
import app.ui.state2.ContentState
import app.ui.state2.ErrorInfo
import app.ui.state2.ErrorType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import base.ResultHost
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import support.HomeHost
import support.ObjectLayerListener
import ix.launchWithViewLifecycle

class EditBackgroundFragment : Fragment() {

  private val navArgs: EditFileNavArgs by navArgs()
  val viewModel: EditBackgroundViewModel by viewModel()
  var binding: HomeHost? = null
  /**
   * The controller lives as long as the fragment. Its callbacks are set again in every
   * `onViewCreated`.
   */
  private val backgroundController = BackgroundSelectionController()
  /**
   * The launcher is registered during construction because `registerForActivityResult` must be
   * called before the fragment is created. A canceled result, or one without a uri, changes
   * nothing. An OK result selects a Photo type with no photos and pickers shown, using the uri
   * string as the id.
   */
  val resultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        if (it.resultCode == Activity.RESULT_OK && uri != null) {
          viewModel.selectBackground(BackgroundType.Photo(emptyList(), showPickers = true), uri.toString())
        }
      }
  /**
   * The save helper is built on the first save tap, not with the fragment.
   */
  private val lazyHelper = lazy {
    EditBackgroundSaveFragmentHelper(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The file is loaded here, so it happens once per fragment instance rather than on each view
    // recreation.
    viewModel.loadEditFile(navArgs.editFilePath)
    val bundle = Bundle()
    Firebase.analytics.logEvent("REMOVEBG_EDITBG_LAUNCH", bundle)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_edit_background, container, false)

    // Required children are looked up in turn; missingId holds the one being checked.
    var missingId = R.id.back
    // If the block runs to its end, it returns the root. A null lookup leaves the block early, and
    // control falls through to the throw below.
    run {
      val back = q0.K(R.id.back, view) as ImageButton? ?: return@run
      missingId = R.id.blockView
      val blockView = q0.K(R.id.blockView, view) ?: return@run
      missingId = R.id.bottom_layout
      // Views that are checked but not kept here only need to exist in the layout.
      q0.K(R.id.bottom_layout, view) as ConstraintLayout? ?: return@run
      missingId = R.id.btn_refresh
      q0.K(R.id.btn_refresh, view) as TextView? ?: return@run
      missingId = R.id.button_try_melvovan
      q0.K(R.id.button_try_melvovan, view) as TextView? ?: return@run
      missingId = R.id.close_magic_cut_banner
      val closeMagicCutBanner = q0.K(R.id.close_magic_cut_banner, view) as ImageView? ?: return@run
      missingId = R.id.magic_cut_banner
      val magicCutBanner = q0.K(R.id.magic_cut_banner, view) as ConstraintLayout? ?: return@run
      missingId = R.id.magic_cut_intro_title
      q0.K(R.id.magic_cut_intro_title, view) as TextView? ?: return@run
      missingId = R.id.preview
      val preview = q0.K(R.id.preview, view) as ImageButton? ?: return@run
      missingId = R.id.redo
      val redo = q0.K(R.id.redo, view) as ImageButton? ?: return@run
      missingId = R.id.rv_background
      val rvBackground = q0.K(R.id.rv_background, view) as EpoxyRecyclerView? ?: return@run
      missingId = R.id.save
      val save = q0.K(R.id.save, view) as SaveButton? ?: return@run
      missingId = R.id.slider
      val slider = q0.K(R.id.slider, view) as Slider? ?: return@run
      missingId = R.id.slider_title
      val sliderTitle = q0.K(R.id.slider_title, view) as TextView? ?: return@run
      missingId = R.id.tab_layout
      val tabLayout = q0.K(R.id.tab_layout, view) as TabLayout? ?: return@run
      missingId = R.id.toolbar
      q0.K(R.id.toolbar, view) as Toolbar? ?: return@run
      missingId = R.id.undo
      val undo = q0.K(R.id.undo, view) as ImageButton? ?: return@run
      missingId = R.id.vSnapPad
      val vSnapPad = q0.K(R.id.vSnapPad, view) as EditBackgroundView? ?: return@run

      // The layout root must be a ConstraintLayout, or this cast throws.
      val root = view as ConstraintLayout
      binding = HomeHost(
        root,
        back,
        blockView,
        closeMagicCutBanner,
        magicCutBanner,
        preview,
        redo,
        rvBackground,
        save,
        slider,
        sliderTitle,
        tabLayout,
        undo,
        vSnapPad,
      )
      return root
    }
    // `getResourceName` yields "package:type/entry". For a missing slider, the message ends in
    // something like "app.package:id/slider".
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding releases the view tree. After this, `updateUi` returns early, and the
    // `binding!!` calls would throw.
    binding = null
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.run {
      back.setOnClickListener { router.confirmExitScreen() }
      save.setOnClick { lazyHelper.value.save() }
    }
    // PickerCallbacks gives the controller the fragment, so it can launch the image picker and
    // reach `viewModel`.
    backgroundController.callbacks = PickerCallbacks(this)
    binding!!.rvBackground.also {
      it.layoutManager = ScrollCenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
      it.setController(backgroundController)
    }
    binding!!.slider.run {
      // Each value change, from a drag or from code, is sent to `setEffectTransform`. The touch
      // listener records a Slider transform once, when a drag starts. When the drag stops, it
      // sends the final value again.
      addOnChangeListener { _, value, _ ->
        viewModel.setEffectTransform(value)
      }
      addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
          viewModel.addObjectTransform(ObjectTransform.Slider)
        }

        override fun onStopTrackingTouch(slider: Slider) {
          val value = slider.value
          viewModel.setEffectTransform(value)
        }
      })
    }

    // Returning false leaves the touch event unconsumed. Pressing starts previewing, and a release
    // or cancel ends it. While previewing, `updateUi` draws the cut-out with no background.
    binding!!.preview.setOnTouchListener { _, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> viewModel.setPreviewing(true)
        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> viewModel.setPreviewing(false)
      }
      false
    }

    binding!!.undo.setOnClickListener {
      viewModel.undo()
    }
    binding!!.redo.setOnClickListener {
      viewModel.redo()
    }
    // The buttons get their initial enabled state before any flow emits.
    updateButtonStates()

    binding!!.vSnapPad.run {
      objectLayerView.listener = ObjectLayerListener(this@EditBackgroundFragment, objectLayerView)
      backgroundTransformListener = TransformListener(this@EditBackgroundFragment)
    }

    binding!!.magicCutBanner.setOnClickListener {
      router.goToHomePremium()
    }

    binding!!.closeMagicCutBanner.setOnClickListener {
      viewModel.didCloseMagicCutBanner()
    }
    // Each collector runs with the view lifecycle. `uiState` drives `updateUi`,
    // `transactionEffect` refreshes only the undo and redo buttons, and `errorEffect` reaches the
    // error handling.
    launchWithViewLifecycle { viewModel.uiState.collectState() }
    launchWithViewLifecycle { viewModel.transactionEffect.collectState() }
    launchWithViewLifecycle { viewModel.errorEffect.collectError() }
    launchWithViewLifecycle { EffectCollector(this@EditBackgroundFragment)() }
  }

  private fun updateButtonStates() {
    binding!!.run {
      // Undo needs at least two undoable entries. With one entry it is disabled, and with two it
      // is enabled.
      undo.isEnabled = viewModel.undoables.size > 1
      redo.isEnabled = viewModel.redoables.isNotEmpty()
    }
  }

  private suspend fun StateFlow<EditBackgroundUiState>.collectState() {
    UiStateCollector(this@EditBackgroundFragment)()
  }

  /**
   * The emitted list is ignored; each emission only recomputes the button states.
   */
  private suspend fun SharedFlow<List<EditBackgroundUiState>>.collectState() {
    collect { updateButtonStates() }
  }

  private suspend fun SharedFlow<ErrorType>.collectError() {
    ErrorStateCollector(this@EditBackgroundFragment)()
  }

  /** A failed save: the network error dialog, whose retry saves again. */
  fun handleError(type: ErrorType) {
    (activity as? BaseActivity)?.showNetworkErrorDialog(type, null) { dialog ->
      (dialog as Dialog?)?.dismiss()
      // The retry dismisses the dialog first and then runs the merged-image save again.
      viewModel.saveMergedImage()
    }
  }

  /** Shows [state]: the cut-out on its background, the tabs and items of the background kinds, and the saved popup once. */
  fun updateUi(state: EditBackgroundUiState) {
    // A state that arrives after the view is destroyed is dropped.
    val binding = binding ?: return
    state.cutOut?.let(binding.vSnapPad::setInitialImageBitmap)
    // A missing selection becomes a null pair, so the first branch below shows the cut-out with no
    // background.
    val (type, id) = state.selectedBackground ?: (null to null)
    when {
      state.isPreviewing || type == null -> binding.vSnapPad.setColorBackground(null, state.effect)
      type is BackgroundType.Color -> binding.vSnapPad.setColorBackground(id, state.effect)
      // A Photo selection must carry a non-null id, or this throws.
      type is BackgroundType.Photo -> binding.vSnapPad.setPhotoBackground(id!!, state.effect)
    }
    // Tabs are added only while there are fewer tabs than types. For example, the first state with
    // two types and no tabs adds two tabs. Color types get the color label, and every other type
    // gets the photo label. Selecting a tab sends its position to `selectType`.
    if (binding.tabLayout.tabCount < state.backgroundTypes.size) {
      state.backgroundTypes.forEach { kind ->
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
          text = getString(if (kind is BackgroundType.Color) R.string.edit_background_tab_color else R.string.edit_background_tab_photo)
        })
      }
      binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = viewModel.selectType(tab?.position ?: 0)
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
      })
    }
    // Selecting a tab fires the listener and calls `selectType`, so the tab is only selected when
    // its index differs from the state's.
    if (binding.tabLayout.selectedTabPosition != state.selectedTypeIndex) binding.tabLayout.getTabAt(state.selectedTypeIndex)?.select()
    // An index outside the type list gives a null type, and the controller then builds no models.
    backgroundController.backgroundType = state.backgroundTypes.getOrNull(state.selectedTypeIndex)
    backgroundController.selectedItemId = id
    // Setting the slider value fires the change listener and `setEffectTransform`, so the value is
    // only set when it differs.
    if (binding.slider.value != state.effect) binding.slider.value = state.effect
    binding.magicCutBanner.visibility = if (state.showMagicCutBanner) View.VISIBLE else View.GONE
    val savedUri = state.savedUri
    if (state.isSaved && savedUri != null) {
      // `isSaved` is reset before the save result is shown, so the popup appears once per save
      // even though later states keep the uri.
      viewModel.uiState.update { it.copy(isSaved = false) }
      (activity as? ResultHost)?.showSaveResult(savedUri, "remove_background")
    }
    // Cut to build early: StateCallbackAdapter kind 26's message block (the block view while a save runs); that case stays cut (it names editorView, typeTabs, valueSlider, opacity/blur this fragment lacks).
    val message = state.message
    if (message != null) {
      // A message resource of 0 is passed on as null.
      val messageRes = message.messageRes.takeIf { it != 0 }
      // The message update waits until the view lifecycle is at least started.
      viewLifecycleOwner.lifecycleScope.launchWhenStarted { showStatusMessage(messageRes) }
    } else {
      viewLifecycleOwner.lifecycleScope.launchWhenStarted { hideStatusMessage() }
    }
    updateButtonStates()
  }

  /**
   * An error event of the view model (a failed save): the network error dialog, its retry ActionHandler kind 24
   * (EditBackgroundTask for an EditBackgroundAction), through StateCallbackAdapter kind 27.
   */
  fun handleEvent(event: ContentState) {
    app.editor.collector.StateCallbackAdapter(2, this, EditBackgroundFragment::class.java, "handleEvent", "handleEvent(Lapp/ui/state2/ContentState;)V", 4, 27).invoke(event, null)
  }

  suspend fun showStatusMessage(messageRes: Int?) = BlockViewShowCoroutine(messageRes, this)()

  suspend fun hideStatusMessage() = BlockViewHideCoroutine(this)()
}
