/*
 * Runs the image picker screen: it wires the photo grid and album list controllers, shows a banner
 * ad when one is available, asks for media permission and loads albums into the view model. A pick
 * from the grid, a suggestion or the camera ends in onImageSelected, which returns the URI and a
 * sample-image flag to the caller and finishes. resultDelivered lets only the first pick through.
 * The album dropdown toggles visibility and rotates its arrow, and choosing an album updates
 * albumState. binding is set in onCreate and cleared in onDestroy, so every binding!! use must
 * fall between them.
 */
package ixvelio.app.remove.screen.picker

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BaseActivity
import app.remove.support.VideoPickerBinding
import gallery.Album as AssetSelection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ui.RootLayoutBinder
import ix.getFileUri
import ix.launchWithLifecycle
import java.io.IOException

class SimpleImagePickerActivity : BaseActivity(),
    ImagePickerCallbacks,
    AlbumSelectionListener {

    var binding: VideoPickerBinding? = null
    var pickerJob: Job? = null

    override val viewModel: ImagePickerViewModel by viewModel()

    // Epoxy controllers
    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController

    /**
     * True means a pick may still be accepted. The first pick sets it to false, so a second tap is
     * ignored.
     */
    var resultDelivered = true

    val cameraLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        // The result code is not checked. An empty or missing temp file means nothing is
        // delivered, for example after the camera was cancelled.
        val cameraFile = viewModel.cameraFile ?: return@registerForActivityResult
        if (cameraFile.length() > 0) {
            // Camera photos are delivered as non-sample images.
            onImageSelected(Uri.fromFile(cameraFile), false)
        }
    }

    val permissionManager: PermissionHelper by lazy {
        PermissionHelper(this)
    }

    fun setAlbumExpanded(expanded: Boolean) {
        binding!!.layoutAlbum.isVisible = expanded
        // Expanding turns the arrow from 0 to -180 degrees and collapsing turns it back. Pivots at
        // 0.5 rotate it about its centre, and fillAfter keeps the end angle after the 200 ms
        // animation.
        val fromDegrees = if (expanded) 0f else -180f
        val toDegrees = if (expanded) -180f else 0f
        val rotateAnimation = RotateAnimation(
            fromDegrees,
            toDegrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            this.duration = 200
            this.fillAfter = true
        }
        binding!!.arrowIcon.startAnimation(rotateAnimation)
    }

    override fun onImageSelected(
        uri: Uri, isSampleImage: Boolean
    ) {
        // Checked before any other work, so a repeated tap during finish returns without a second
        // setResult.
        if (resultDelivered) {
            resultDelivered = false
        } else {
            return
        }
        lifecycleScope.launch(
            block = SimpleImagePickerDelayedFlagTask(this@SimpleImagePickerActivity)
        )
        viewModel.pickedUri = uri
        this.isSampleImage = isSampleImage
        val intent = Intent()
        intent.data = uri
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", this.isSampleImage)
        // The caller receives the URI as the intent data and the flag under "ARG_IS_SAMPLE_IMAGE".
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCameraClick() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can take the picture, the tap does nothing.
        if (cameraIntent.resolveActivity(packageManager) == null) {
            return
        }

        // The temp file is created before launching the camera. On IOException the error is logged
        // and the camera is not started.
        viewModel.cameraFile = try {
            viewModel.bitmapHandler.createTempImageFile()
        } catch (ex: IOException) {
            kx.c_2.a.i("LogService")
            kx.c_2.a.d(ex, "Unable to create camera temp file")
            return
        }

        // Passed as EXTRA_OUTPUT so the camera writes the full image into cameraFile, which
        // cameraLauncher checks afterwards.
        val fileUri = viewModel.cameraFile?.let { getFileUri(it) } ?: return
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        cameraLauncher.launch(cameraIntent)
    }

    override fun onAlbumSelected(album: AssetSelection) {
        setAlbumExpanded(false)
        // Only selectedAlbum changes; allAlbums is kept.
        viewModel.albumState.update {
            it.copy(selectedAlbum = album)
        }
    }

    override fun onBackPressed() {
        FirebaseAnalyticsHolder.analytics.logEvent(
            "IMAGE_PICKER_CLICK_BACK",
            Bundle()
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoPickerBinding.inflate(layoutInflater)
        FirebaseAnalyticsHolder.analytics.logEvent(
            "IMAGE_PICKER_LAUNCH",
            Bundle()
        )
        setContentView(binding!!.root)


        // With no banner view the container is hidden. Otherwise it is cleared first so only one
        // ad view is inside.
        watermarkHelper.bannerAdView()?.let {
            binding!!.adContainer.visibility = View.VISIBLE
            binding!!.adContainer.removeAllViews()
            binding!!.adContainer.addView(it)
        } ?: run {
            binding!!.adContainer.visibility = View.GONE
        }

        RootLayoutBinder().bind(binding!!.root)

        // Passed as the controller's type, so an empty string sends it to its else branch: the
        // restyle saved-count key, suggestions for "" and a visible camera cell.
        val albumId = ""
        imagePickerController = ImagePickerController(
            albumId, applicationContext, this
        )
        albumPickerController = AlbumPickerController()
        albumPickerController.listener = this

        binding!!.imageRecyclerView.setController(imagePickerController)
        binding!!.imageRecyclerView.setItemSpacingRes(R.dimen.space_tiny)

        // Three columns, matching the controller's full-row span of 3.
        binding!!.imageRecyclerView.layoutManager = GridLayoutManager(
            this, 3
        )

        binding!!.albumRecyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.albumRecyclerView.setController(albumPickerController)

        // The title toggles the album list, and tapping the list overlay closes it.
        binding!!.layoutAlbumTitle.setOnClickListener { setAlbumExpanded(!binding!!.layoutAlbum.isVisible) }
        binding!!.layoutAlbum.setOnClickListener { setAlbumExpanded(false) }
        binding!!.backButton.setOnClickListener { onBackPressed() }

        imagePickerController.addLoadStateListener { }

        // Show prompt for updating partial permissions
        binding!!.let { binding ->
            runCatching {
                val msg = getString(R.string.image_picker_prompt_update_permission)
                val hightlight =
                    getString(R.string.image_picker_prompt_update_permission_highlight)
                val spannable = SpannableStringBuilder()
                // If the highlight is not found, indexOf gives -1 and setSpan throws. runCatching
                // swallows that, so the visibility and click lines below never run.
                val startIndex = msg.indexOf(hightlight)
                // The end is exclusive. For msg "Tap here" and highlight "here", start is 4 and
                // end is 8.
                val endIndex = startIndex + hightlight.length
                spannable.append(msg)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    UnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.updatePermissionText.text = SpannedString(spannable)
                // The update prompt shows only while media access is limited.
                binding.layoutUpdatePermission.isVisible = permissionManager.hasLimitedMediaAccess()
                binding.layoutUpdatePermission.setOnClickListener(ImagePickerClickListener2(this, 3))
            }
        }

        // Without access, albums load only if the request callback reports permitted. The paging
        // job below starts either way.
        if (!permissionManager.hasMediaAccess()) {
            permissionManager.requestPermissions(callback = { permitted ->
                // check permission and load images
                if (permitted) {
                    viewModel.loadAlbums()
                }
            }, skipIfLimited = false)
            lifecycleScope.launch(block = ImagePickerPagingSubmitter(this))
        } else {
            viewModel.loadAlbums()
        }

        launchWithLifecycle(block = ImagePickerStateObserver(this))
    }

    override fun onStart() {
        super.onStart()
        binding?.let { binding ->
            if (binding.layoutUpdatePermission.isVisible && !permissionManager.hasLimitedMediaAccess()) {
                binding.layoutUpdatePermission.isVisible = false
                viewModel.loadAlbums()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad view is detached while binding is still set, before binding is dropped.
        binding!!.adContainer.removeAllViews()
        binding = null
    }
}
