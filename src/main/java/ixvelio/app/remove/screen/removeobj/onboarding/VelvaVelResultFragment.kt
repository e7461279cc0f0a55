/*
 * Shows the before and after pictures of an erase and lets the user save the result or go on.
 * onCreate starts the view model's init with the kind from the navigation arguments and creates a
 * PermissionHelper over the host activity. onCreateView checks the required views and builds the
 * binding. onViewCreated wires the clicks, a press-and-hold comparison, saving, and the collection
 * of state. Pictures arrive in LoadBeforeAfterBitmaps states. The permission helper lasts until
 * onDestroy, while the binding lasts only until onDestroyView.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.i4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.internal.q0
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import app.home.BaseActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import velvavel.VelvaVelResultArgs
import app.eraser.EraserViewModel
import app.eraser.ResultStateCollector
import app.eraser.ResultClickListener
import velvavel.VelvaVelResultViewState
import ix.launchWithViewLifecycle

class VelvaVelResultFragment : Fragment() {

    val viewModel by viewModel<EraserViewModel>()
    private val args by navArgs<VelvaVelResultArgs>()
    /**
     * Created in onCreate and cleared in onDestroy, so it can outlast several views; it is null
     * before onCreate and after onDestroy.
     */
    var permissionHelper: PermissionHelper? = null

    private var _binding: i4_2? = null
    val binding
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resultViewModel = viewModel
        val kind = args.kind
        resultViewModel.viewModelScope.launch { resultViewModel.init(kind) }
        // The cast requires the host activity to extend BaseActivity; any other host throws
        // ClassCastException here.
        permissionHelper = PermissionHelper(requireActivity() as BaseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_super_erase_result, container, false)
        // Binds the layout's views by hand; the id of the first missing view is reported
        var missingId = R.id.back_to_home
        // As in the other screens, missingId is moved forward before each lookup. For example, a
        // layout without select_photo fails with that id's name in the message.
        val backToHome = q0.K(R.id.back_to_home, view) as TextView?
        if (backToHome != null) {
            missingId = R.id.image_container
            val imageContainer = q0.K(R.id.image_container, view) as FrameLayout?
            if (imageContainer != null) {
                missingId = R.id.img_after
                val imgAfter = q0.K(R.id.img_after, view) as ImageView?
                if (imgAfter != null) {
                    missingId = R.id.img_before
                    val imgBefore = q0.K(R.id.img_before, view) as ImageView?
                    if (imgBefore != null) {
                        missingId = R.id.result_subtitle
                        // result_subtitle and, below, title only have to exist; neither is kept in
                        // the binding.
                        if ((q0.K(R.id.result_subtitle, view) as TextView?) != null) {
                            missingId = R.id.save
                            val save = q0.K(R.id.save, view) as TextView?
                            if (save != null) {
                                missingId = R.id.select_photo
                                val selectPhoto = q0.K(R.id.select_photo, view) as MaterialButton?
                                if (selectPhoto != null) {
                                    missingId = R.id.title
                                    if ((q0.K(R.id.title, view) as TextView?) != null) {
                                        _binding = i4_2(
                                            view as ConstraintLayout, imageContainer, backToHome, imgAfter,
                                            imgBefore, save, selectPhoto
                                        )
                                        return binding.b as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cleared here rather than in onDestroyView because it was created in onCreate, so it spans
     * the fragment's whole lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionHelper = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Two click targets share ResultClickListener and are told apart by the codes 0 and 1;
        // that listener decides what each code does.
        super.onViewCreated(view, savedInstanceState)

        (binding.d as TextView).setOnClickListener(ResultClickListener(this, 0))
        (binding.h as MaterialButton).setOnClickListener(ResultClickListener(this, 1))

        // Holding the image shows the original, releasing it shows the result again
        (binding.c as FrameLayout).setOnTouchListener { container, event ->
            val imgAfter = view.findViewById<ImageView>(R.id.img_after)
            // beginDelayedTransition animates the next layout change inside the container, so
            // hiding the after picture on press is animated.
            if (event.action == MotionEvent.ACTION_DOWN) {
                TransitionManager.beginDelayedTransition(container as ViewGroup)
                imgAfter.isGone = true
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // There is no transition on release, so the result reappears at once.
                // ACTION_CANCEL is handled as well, so the result comes back even when the gesture
                // is taken away.
                imgAfter.isVisible = true
            }
            // Returning true consumes every event, which keeps the ACTION_UP or ACTION_CANCEL
            // coming after ACTION_DOWN.
            true
        }

        (binding.g as TextView).setOnClickListener {
            // Below Android 10 (API 29), saving waits for the permission request and runs only if
            // it is granted. From that version on, it saves at once. The true flag is passed to
            // PermissionHelper as is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionHelper?.requestPermissions({ granted ->
                    if (granted) viewModel.saveResult()
                }, true)
            } else {
                // On API 29 and above saving needs no permission request here, so the view model
                // is called directly.
                viewModel.saveResult()
            }
        }
        // The collector runs in a child coroutine, so it works alongside the state collection
        // below, and both stop when this outer launch is cancelled.
        launchWithViewLifecycle {
            launch { ResultStateCollector(this@VelvaVelResultFragment).run() }
            viewModel.viewState.collect {
                when (it) {
                    // Idle leaves the pictures unchanged.
                    VelvaVelResultViewState.Idle -> {}
                    is VelvaVelResultViewState.LoadBeforeAfterBitmaps -> {
                        // The image views are looked up by id on each state rather than taken from
                        // the binding. Each new LoadBeforeAfterBitmaps replaces both pictures.
                        view.findViewById<ImageView>(R.id.img_before).setImageBitmap(it.beforeBMP)
                        view.findViewById<ImageView>(R.id.img_after).setImageBitmap(it.afterBMP)
                    }
                }
            }
        }

    }

}
