/*
 * Shows a photo grid and an album list for picking an image, and can also take a new photo with
 * the camera. The chosen image either goes back to the caller as a result or is submitted to the
 * view model for the feature named by the launch intent. onCreate wires both Epoxy controllers,
 * the media permission check and the collectors of the view model's album state and events. Album
 * rows call back into onAlbumSelected, while the grid controller and camera results go through
 * onImageSelected. binding is non-null only from onCreate until onDestroy.
 */
package ixvelio.app.remove.screen.picker

import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.buildSpannedString
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ads.CameraAdState
import app.home.BaseActivity
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import app.remove.support.VideoPickerBinding
import app.dialog.LoadingDialog
import ix.getFileUri
import ix.launchWithLifecycle
import ix.setWatermarkDisabledByAds
import gallery.Album
import insets.applySystemBarInsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import com.bumptech.glide.c_2
import java.io.IOException
import service.PickerService

class ImagePickerActivity : BaseActivity(), ImagePickerCallbacks, AlbumSelectionListener {

    var binding: VideoPickerBinding? = null
    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController

    override val viewModel: ImagePickerViewModel by viewModel()

    /**
     * Resolved on first read and then kept for the activity's lifetime.
     */
    val featureName: String by lazy { resolveFeatureName() }

    val permissionChecker: PermissionHelper by lazy { PermissionHelper(this) }

    private val cameraAdState: CameraAdState by inject()

    /** What takes the picked photo's states (service.PickerService). */
    val viewModelEvents = lazy(ImagePickerLazyProvider(this, 0) as () -> PickerService)

    /**
     * Gate for onImageSelected: the first accepted pick sets it to false, so repeated taps deliver
     * only once until something sets it back to true, as onCameraResult does.
     */
    var awaitingSelection = true

    /**
     * Checks FEATURE, then feature, in the data URI's query, then a FEATURE string extra, and
     * falls back to remove_object. For example, a data URI ending ?feature=x plus an extra
     * FEATURE=y yields x.
     */
    fun resolveFeatureName(): String {
        val data = intent.data
                      ?.getQueryParameter("FEATURE")
                  ?: intent.data
                      ?.getQueryParameter("feature")
                  ?: intent.getStringExtra("FEATURE")
                  ?: "remove_object"
        return data
    }

    /**
     * With SHOULD_SEND_RESULT, the URI and isSampleImage are returned as RESULT_OK and the
     * activity finishes. Otherwise isReady is cleared, an interstitial is requested whose callback
     * sets the ads watermark flag and runs ImagePickerEventHandler, and the URI is submitted with
     * featureName.
     */
    fun deliverImageUri(imageUri: Uri) {
        if (intent.getBooleanExtra("SHOULD_SEND_RESULT", false)) {
            // This local intent shadows the activity's own, so data and the extra below belong to
            // the result.
            val intent = Intent().apply {
                data = imageUri
                putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            viewModel.isReady.update { false }
            watermarkHelper.showInterstitialAd(this) { setWatermarkDisabledByAds(it); ImagePickerEventHandler(3, this)(it) }
            viewModel.submit(imageUri, featureName)
        }
    }

    /**
     * Shows or hides the album list and turns the arrow half a turn about its centre: from 0 to
     * -180 degrees when opening and from -180 back to 0 when closing, over 200 ms.
     */
    fun toggleAlbumList(show: Boolean) {
        val albumLayout = binding!!.layoutAlbum
        albumLayout.visibility = if (show) View.VISIBLE else View.GONE

        val (fromDegrees, toDegrees) = if (show) 0f to -180f else -180f to 0f
        val rotateAnimation = RotateAnimation(
            /* fromDegrees = */ fromDegrees,
            /* toDegrees = */ toDegrees,
            /* pivotXType = */ Animation.RELATIVE_TO_SELF,
            /* pivotXValue = */ 0.5f,
            /* pivotYType = */ Animation.RELATIVE_TO_SELF,
            /* pivotYValue = */ 0.5f
        )
        rotateAnimation.duration = 200
        // Keeps the arrow at its end angle after the animation, so it stays flipped while the list
        // is open.
        rotateAnimation.fillAfter = true
        binding!!.arrowIcon.startAnimation(rotateAnimation)
    }

    /**
     * isSampleImage is set before deliverImageUri, which reads it into the result intent.
     */
    override fun onImageSelected(imageUri: Uri, isSampleImage: Boolean) {
        if (!awaitingSelection) return
        awaitingSelection = false
        lifecycleScope.launch(block = ImagePickerDelayedFlagTask(this))
        viewModel.pickedUri = imageUri
        this.isSampleImage = isSampleImage
        deliverImageUri(imageUri)
    }

    /**
     * Both launchers are registered as property initializers, before the activity starts, as
     * registerForActivityResult requires.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCameraResult
    )

    /**
     * Reloads albums whenever the launched screen returns, whatever its result code.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.loadAlbums()
    }

    /**
     * Acts only if some app can handle the capture intent and a temp file can be created. The file
     * is kept as viewModel.cameraFile so onCameraResult can find it later. On IOException the
     * error is logged and nothing is launched.
     */
    override fun onCameraClick() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (captureIntent.resolveActivity(packageManager) != null) {
            val tempCameraFile = try {
                viewModel.bitmapHandler.createTempImageFile().also { viewModel.cameraFile = it }
            } catch (e: IOException) {
                kx.c_2.a.run { i("LogService"); d(e, "Unable to create camera temp file") }
                null
            }

            if (tempCameraFile != null) {
                captureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    getFileUri(tempCameraFile)
                )
                cameraLauncher.launch(captureIntent)
                // Set only when the camera was actually launched.
                cameraAdState.shouldShowAd = true
            }
        }
    }

    /**
     * Writing selectedAlbum into albumState lets the collector in onCreate run
     * AlbumSelectionCoroutine for the new album.
     */
    override fun onAlbumSelected(album: Album) {
        toggleAlbumList(false)
        viewModel.albumState.update {
            it.copy(selectedAlbum = album)
        }
    }

    /**
     * A back press while the album list is open only closes the list. Only when the list is hidden
     * is the event logged and the default back handling run.
     */
    override fun onBackPressed() {
        if (binding!!.layoutAlbum.visibility == View.VISIBLE) {
            toggleAlbumList(false)
        } else {
            Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPickerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // When this check passes, the intent data goes to RenraLixActivity and this activity
        // finishes. The return skips all setup below, so the lateinit controllers stay unset.
        if (c_2.p().c("IS_NEW_ASSET_PICKER_ENABLED")) {
            val intent = Intent(this, RenraLixActivity::class.java)
                .setData(this.intent.data)
            startActivity(intent)
            finish()
            return
        }
        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())

        // Without a banner the container is hidden. Otherwise any earlier child is removed first
        // so only this ad view is shown.
        val adView = watermarkHelper.getBannerAdView()
        if (adView == null) {
            binding!!.adContainer.isGone = true
        } else {
            binding!!.adContainer.isVisible = true
            binding!!.adContainer.apply {
                removeAllViews()
                addView(adView)
            }
        }

        binding!!.toolbar.applySystemBarInsets()

        ConstraintSet().apply { clone(binding!!.root) }

        albumPickerController = AlbumPickerController()
        albumPickerController.listener = this

        imagePickerController = ImagePickerController(
            type = featureName,
            context = applicationContext,
            listener = this@ImagePickerActivity
        )
        with(binding!!) {
            imageRecyclerView.setController(imagePickerController)
            imageRecyclerView.setItemSpacingRes(R.dimen.space_tiny)
            // Three columns per row.
            imageRecyclerView.layoutManager = GridLayoutManager(this@ImagePickerActivity, 3)

            albumRecyclerView.layoutManager = LinearLayoutManager(this@ImagePickerActivity)
            albumRecyclerView.setController(albumPickerController)

            layoutAlbumTitle.setOnClickListener {
                // Passing isGone makes a tap open a hidden list and close a shown one.
                toggleAlbumList(layoutAlbum.isGone)
            }
            layoutAlbum.setOnClickListener {
                toggleAlbumList(false)
            }
            backButton.setOnClickListener {
                onBackPressed()
            }
        }

        // Every paging load state change is handed to onPagingLoadState.
        imagePickerController.addLoadStateListener(::onPagingLoadState)

        // warning title
        runCatching {
            val warningText = getString(R.string.image_picker_prompt_update_permission)
            val highlightText =getString(R.string.image_picker_prompt_update_permission_highlight)
            // If the highlight is not found, start is -1 and setSpan throws; runCatching absorbs
            // that, and the visibility and click setup below are skipped too. For example, text
            // "Allow access to more photos" with highlight "more photos" gives start 16 and end
            // 27.
            val start = warningText.indexOf(highlightText)
            val end = start + highlightText.length
            binding!!.updatePermissionText.text = buildSpannedString {
                append(warningText)
                setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The banner shows only while media access is limited.
            binding!!.layoutUpdatePermission.isVisible = permissionChecker.hasLimitedMediaAccess()
            binding!!.layoutUpdatePermission.setOnClickListener(ImagePickerClickListener(0, this@ImagePickerActivity))
        }

        // Without access, permissions are requested with onPermissionResult as the callback, and
        // SubmitImagePagingCoroutine is launched without waiting for the answer. With access,
        // albums load at once.
        if (!permissionChecker.hasMediaAccess()) {
            permissionChecker.requestPermissions(::onPermissionResult, false)
            lifecycleScope.launch(block = SubmitImagePagingCoroutine(this))
        } else {
            viewModel.loadAlbums()
        }

        launchWithLifecycle {
            // collectLatest cancels work for an older state when a newer one arrives. The arrow is
            // shown only when there is more than one album.
            viewModel.albumState.collectLatest { state ->
                AlbumSelectionCoroutine(this@ImagePickerActivity)(state)
                with(binding!!) {
                    arrowIcon.isVisible = state.isMoreThanOneAlbum
                }
            }
        }

        launchWithLifecycle { viewModel.getState().collectLatest(ObserveEventsCoroutine(this@ImagePickerActivity)) }

        if (savedInstanceState != null) {
            // Dismiss a dialog restored along with the saved state
            (supportFragmentManager.fragments.firstOrNull() as? LoadingDialog)
                ?.dismissAllowingStateLoss()
        }

        lifecycleScope.launch(block = ShowDelayedDialogCoroutine(this))
    }

    /**
     * The coroutine applying the last load state. While it is active, further load states are
     * dropped, not queued.
     */
    var pendingJob: Job? = null

    /** The collector of the selected album's images (AlbumSelectionCoroutine). */
    var albumJob: Job? = null

    /** Whether the grid's first load is running (set when onCreate is done and by each load state). */
    private var delayedDialogFlag = false

    /**
     * firstLoadEnded is true only on a loading-to-done change. For example, with the flag true and
     * refresh NotLoading, it is true and the flag is cleared, so the next NotLoading state gives
     * false and the grid scrolls to the top once. An append Error hides the grid and shows the
     * empty view, and any other append state reverses that.
     */
    private fun onPagingLoadState(loadState: CombinedLoadStates) {
        if (pendingJob?.isActive == true) return
        pendingJob = lifecycleScope.launch {
            val isLoading = loadState.source.refresh is LoadState.Loading
            val firstLoadEnded = delayedDialogFlag && !isLoading
            // The flag is written only when the refresh-loading state actually changes.
            if (delayedDialogFlag != isLoading) {
                delayedDialogFlag = isLoading
            }
            val hasError = loadState.source.append is LoadState.Error
            binding!!.imageRecyclerView.isGone = hasError
            binding!!.emptyView.isVisible = hasError
            // Once the first load has ended and the grid has rows, it scrolls back to the top.
            if (firstLoadEnded && binding!!.imageRecyclerView.childCount != 0) {
                binding!!.imageRecyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * A denial does nothing here.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.loadAlbums()
        }
    }

    /**
     * awaitingSelection is reset first, so the camera photo gets through even after an earlier
     * grid pick closed the gate. If cameraFile is null, nothing is delivered, and a camera photo
     * is never marked as a sample.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            awaitingSelection = true
            viewModel.cameraFile?.let { onImageSelected(Uri.fromFile(it), false) }
        }
    }

    /**
     * After this, any binding!! throws, so nothing may touch the views once the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding!!.adContainer.removeAllViews()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Cleared each time the activity comes to the front, undoing any disabling done through
        // the interstitial callback.
        setWatermarkDisabledByAds(false)
    }

    override fun onStart() {
        super.onStart()
        // Reload once the limited media access prompt no longer applies
        if (binding?.layoutUpdatePermission?.isVisible == true && !permissionChecker.hasLimitedMediaAccess()) {
            // Hiding the banner first keeps later onStart calls from reloading again.
            binding?.layoutUpdatePermission?.isVisible = false
            viewModel.loadAlbums()
        }
    }
}
