/*
 * Hosts the Compose media picker and connects its callbacks to this activity and to
 * `RenraLixViewModel`. On every start it refreshes the permission state. It then loads albums
 * right away, or asks for permissions and loads them after the request. A tapped asset does one of
 * three things: it returns its uri to the caller, it becomes the single pick behind a transition,
 * or it is appended to the multiple selection. The create button sends the selected uris and the
 * incoming template to the collage screen. A camera capture result reloads the albums.
 */
package ixvelio.app.remove.screen.picker.ui

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import app.home.BaseActivity
import media.MediaRepository as AppPreferences
import common.repeatOnStarted
import ix.setWatermarkDisabledByAds
import app.dialog.LoadingDialog
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.MediaAsset as AssetSelection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.paging.compose.collectAsLazyPagingItems
import app.renralix.PickerScreen
import ixvelio.app.remove.screen.picker.LocalRenraLixPermissionHelper
import app.renralix.RenraLixViewModel
import app.renralix.PickerResultHandler
import ixvelio.app.remove.screen.picker.PermissionDenied as PermissionDeniedState
import ixvelio.app.remove.screen.picker.PermissionGranted as PermissionGrantedState
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ui.getTransitionHelper
import ui.setStatusBarColorTransparent

class RenraLixActivity : BaseActivity() {

  /**
   * The view model receives the whole intent extras bundle as its creation parameter.
   */
  override val viewModel: RenraLixViewModel by viewModel { parametersOf(intent.extras) }

  private val galleryLauncher = registerForActivityResult(StartActivityForResult()) { viewModel.loadAlbums() }

  /**
   * The result code and data are ignored; any return from the camera only reloads the albums.
   */
  private val cameraLauncher = registerForActivityResult(StartActivityForResult()) { viewModel.loadAlbums() }

  private val pickerLoadingDialog by lazy { LoadingDialog() }

  private val preferences: AppPreferences by inject()

  /**
   * Built on first use with this activity. The same instance is handed to the Compose tree through
   * `LocalRenraLixPermissionHelper` and is also read in `onStart`.
   */
  private val permissionHelper: PermissionHelper by lazy { PermissionHelper(this) }

  /** What takes the picked photo's states (PickerEventCollector). */
  val servicePickerViewModel: service.PickerService by inject { parametersOf(this) }

  /** Remove background for a template's photo; its cut-out opens the layer editor (PickerResultHandler kind 0). */
  val removeBackgroundLauncher = registerForActivityResult(StartActivityForResult(), PickerResultHandler(this, 0))

  /**
   * Results from this launcher are ignored.
   */
  val layerEditorLauncher = registerForActivityResult(StartActivityForResult()) { }

  private val permissionLauncher = registerForActivityResult(StartActivityForResult()) { permissionHelper.refreshPermissionState() }

  /** The media type of the asset picked last (single selection). */
  var mediaType: app.media.MediaType? = null

  fun onAssetSelected(asset: AssetSelection)
  {
    // A snapshot of the current UI config is read once, so the branches below all act on the same
    // settings.
    val config = viewModel.uiState.value.config

    if (config.returnResult) {
      // The picked asset's uri goes back to the caller as the result intent's data with
      // `RESULT_OK`.
      setResult(Activity.RESULT_OK, Intent().apply {
        data = asset.uri
      })
      finish()
      return  // instant select and finish, nothing more to do here
    }

    val type = config.selectionType

    when(type) {
      SelectionType.Single -> {
        mediaType = asset.mediaType
        viewModel.isLoading.update { false }

        // The transition's completion callback marks the view model ready and then finishes the
        // activity. `submit` is called right after the transition starts, not from inside its
        // callback.
        getTransitionHelper().start(this) { viewModel.isReady.update { true }; finish() }

        viewModel.submit(asset.uri, config.value)
      }
      is SelectionType.Multiple -> {
        // The selection type is read again from `viewModel.config()` into a local, so the smart
        // cast gives access to `limit`.
        val selectionType = viewModel.config().selectionType
        if (selectionType is SelectionType.Multiple) {
          // The same asset is not checked for, so tapping it twice adds it twice and counts twice
          // toward the limit.
          val selectedAssets = viewModel.selectedAssets
          // Only add while the selection limit has not been reached
          if (selectedAssets.value.size != selectionType.limit) {
            // A new list is built and swapped in, so the flow emits a new value. For example, with
            // a limit of 3 and two assets selected, the third is appended; a fourth tap at size 3
            // is dropped.
            val list = selectedAssets.value.toMutableList()
            list.add(asset)
            selectedAssets.update { list }
          }
        }
      }
    }
  }

  /**
   * The multiple pick's create button (PickerComposablesKt's onCreateClick): the picked photos, in
   * order, open the collage screen ("uris", as PhotoCollageViewModel reads them) with the template the
   * picker was opened with.
   */
  fun onCreateClick() {
    // Wrapped in an `ArrayList` because `putParcelableArrayListExtra` requires one. The uris keep
    // the order in which assets were selected.
    val uris = ArrayList(viewModel.selectedAssets.value.map { it.uri })
    startActivity(Intent(this, PhotoCollageActivity::class.java)
      .putParcelableArrayListExtra("uris", uris)
      .putExtra("template", intent.getParcelableExtra<android.os.Parcelable>("template")))
    finish()
  }

  override fun onBackPressed() {
    // The event is logged before `super`, which may finish the activity.
    FirebaseAnalyticsHolder
      .analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setStatusBarColorTransparent(false)
    setContent {
      CompositionLocalProvider(LocalRenraLixPermissionHelper provides permissionHelper) {
        PickerScreen(
          viewModel = viewModel,
          assets = viewModel.pagingAssets.collectAsLazyPagingItems(),
          onExit = ::onBackPressed,
          onCameraClick = { cameraLauncher.launch(Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)) },
          onExpandClick = ::onAssetSelected,
          onAssetClick = ::onAssetSelected,
          onUpdatePermissionClick = { permissionHelper.requestPermissions({ viewModel.loadAlbums() }, false) },
          onCreateClick = ::onCreateClick,
        )
      }
    }

    // Event collection runs only while the activity is at least started, and restarts on each
    // return to started.
    repeatOnStarted(this) { viewModel.collectEvents(this@RenraLixActivity) }

    lifecycleScope.launch {
      // Unlike event collection, `observe` is launched once for the activity's whole lifecycle
      // scope.
      viewModel.observe(this@RenraLixActivity)
    }

    FirebaseAnalyticsHolder
      .analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
  }

  override fun onStart() {
    super.onStart()
    setWatermarkDisabledByAds(false)
    // The state is refreshed before it is read, so a permission changed in system settings is seen
    // on return.
    permissionHelper.refreshPermissionState()

    val state = permissionHelper.permissionState.value
    // Both granted and denied count as settled, and albums load either way. Any other state
    // triggers a request whose callback loads the albums.
    val isAllowed = state == PermissionGrantedState || state == PermissionDeniedState
    if (!isAllowed) {
      permissionHelper.requestPermissions({ viewModel.loadAlbums() }, true)
    } else viewModel.loadAlbums()
  }
}
