package ixvelio.app.remove.screen.video.picker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.home.BaseActivity
import app.remove.support.VideoPickerBinding
import gallery.Album
import insets.applySystemBarInsets
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.AlbumSelectionListener
import ixvelio.app.remove.screen.picker.PermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The video picker (BaseActivity.openVideoEnhancer / home's "Enhance video", opened by class name with
 * "service" and the editor intent as "NEXT_INTENT"): the device's videos by album in a three-column grid.
 * A picked video goes back as the result: the NEXT_INTENT carrying the video as its data (started by
 * BaseActivity's result callback, androidx.fragment.app.c2_2 kind 9), or a plain intent with it when none was given. Written from its callers:
 * AlbumUpdateCoroutine (albumPickerController, videoPickerController, binding, albumLoadJob),
 * ObserveAlbumsCoroutine (viewModel.pickerState), app/dispatch2/ClickDispatcher kind 11 (onMediaPicked), and
 * app/app/binding/ViewBindingFactory (VideoPickerBinding, the photo picker's layout).
 */
class VideoPickerActivity : BaseActivity(), AlbumSelectionListener {

    lateinit var binding: VideoPickerBinding

    override val viewModel: VideoPickerViewModel by viewModel()

    @JvmField
    val albumPickerController: Lazy<AlbumPickerController> = lazy {
        AlbumPickerController().also { it.listener = this }
    }

    val videoPickerController: VideoPickerController by lazy {
        VideoPickerController(applicationContext) { onMediaPicked(it, false) }.also {
            // The album header opens the album list, as the title bar does; the banner asks for access as the bar does.
            it.onHeaderClicked = { toggleAlbumList(binding.layoutAlbum.isGone) }
            it.onBannerClicked = { permissionHelper.requestPermissions(::onPermissionResult, false) }
        }
    }

    /** The running load of the selected album's videos; a new selection cancels it. */
    @JvmField
    var albumLoadJob: Job? = null

    private val permissionHelper by lazy { PermissionHelper(this) }

    /** Set once a video is picked: later taps are ignored (the screen is closing). */
    private var picked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_PICKER_LAUNCH", Bundle())
        binding.adContainer.isGone = true
        binding.toolbar.applySystemBarInsets()

        with(binding) {
            imageRecyclerView.setController(videoPickerController)
            imageRecyclerView.setItemSpacingRes(R.dimen.space_tiny)
            imageRecyclerView.layoutManager = GridLayoutManager(this@VideoPickerActivity, 3)
            albumRecyclerView.layoutManager = LinearLayoutManager(this@VideoPickerActivity)
            albumRecyclerView.setController(albumPickerController.value)
            layoutAlbumTitle.setOnClickListener { toggleAlbumList(layoutAlbum.isGone) }
            layoutAlbum.setOnClickListener { toggleAlbumList(false) }
            backButton.setOnClickListener { onBackPressed() }
            layoutUpdatePermission.isVisible = permissionHelper.hasLimitedMediaAccess()
            layoutUpdatePermission.setOnClickListener { permissionHelper.requestPermissions(::onPermissionResult, false) }
        }

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ObserveAlbumsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        if (permissionHelper.hasMediaAccess()) {
            viewModel.loadVideos()
        } else {
            permissionHelper.requestPermissions(::onPermissionResult, false)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) viewModel.loadVideos()
    }

    /** Opens or closes the album list, turning the arrow as the photo picker does. */
    private fun toggleAlbumList(show: Boolean) {
        binding.layoutAlbum.visibility = if (show) View.VISIBLE else View.GONE
        val (from, to) = if (show) 0f to -180f else -180f to 0f
        val rotate = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 200
        rotate.fillAfter = true
        binding.arrowIcon.startAnimation(rotate)
    }

    override fun onAlbumSelected(album: Album) {
        toggleAlbumList(false)
        viewModel.pickerState.update { it.copy(selectedAlbum = album) }
    }

    /** The picked video goes back to the caller; only the first tap counts. */
    fun onMediaPicked(uri: Uri, isSample: Boolean) {
        if (picked) return
        picked = true
        val next = intent.getParcelableExtra<Intent>("NEXT_INTENT")
        val result = (next ?: Intent()).setData(uri)
            .putExtra("service", intent.getStringExtra("service"))
            .putExtra("ARG_IS_SAMPLE_IMAGE", isSample)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onBackPressed() {
        if (binding.layoutAlbum.visibility == View.VISIBLE) {
            toggleAlbumList(false)
        } else {
            FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_PICKER_CLICK_BACK", Bundle())
            super.onBackPressed()
        }
    }
}
