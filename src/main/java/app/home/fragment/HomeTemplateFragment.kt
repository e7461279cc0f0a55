/*
 * Runs a screen that lists template categories for the image held by its view model and opens a
 * chosen category in a container activity. onCreate passes the optional "item" argument to the
 * view model. onCreateView binds the views by hand and logs a screen-load event. setupViews wires
 * the controller callbacks, the close button and three activity-result launchers.
 * onCategoriesLoaded turns categories plus the image into controller items, and URIs returned by
 * the picker and editor launchers go to launchLoad, the editor's with editMode set.
 */
package app.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import arguments.withArgument as BundleArgument
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import com.google.android.material.imageview.ShapeableImageView
import databinding.SnapbgFragmentHomeTemplateBinding
import extensions.clicks
import homeitems.buildHomeItems
import kotlinx.coroutines.launch
import navigation.createContainerIntent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.melvovan.screen.home.view.HomeCutoutEpoxyController
import base.BaseTemplateFragment
import app.home.PremiumViewModel as BaseTemplateViewModel
import templatebase.HomeTemplateViewModel
import editor.listeners.TemplateCategoryFragment
import tracking.EventSource as TrackingScreen
import common.collectIn as observeWithLifecycle
import extensions.trackingScreenLoaded as screenEvent

class HomeTemplateFragment : BaseTemplateFragment() {
    
    /**
     * Koin scopes this one to the fragment, while activityViewModel is scoped to the host activity
     * and shared with its other fragments.
     */
    private val viewModel: HomeTemplateViewModel by viewModel()
    private val activityViewModel: BaseTemplateViewModel by activityViewModel()
    private val trackingScreen = TrackingScreen.HOME_TEMPLATE
    private lateinit var binding: SnapbgFragmentHomeTemplateBinding
    /**
     * Built on first access and kept for the fragment's whole life, so it outlives any single
     * view; its items property is refilled when categories load.
     */
    val controller by lazy { HomeCutoutEpoxyController() }
    /**
     * Read from the fragment arguments under "item"; when it is null, onCreate skips setItem.
     */
    private val item by BundleArgument<MelvoVanRemoveBackgroundItem?>("item")
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var editorLauncher: ActivityResultLauncher<Intent>
    private lateinit var templateCategoryLauncher: ActivityResultLauncher<Intent>
    
    override fun templateViewModel(): HomeTemplateViewModel = viewModel
    
    /**
     * Returns the same instance as templateViewModel(), so the base class sees one view model
     * through both hooks; this compiles only because HomeTemplateViewModel is a subtype of the
     * aliased PremiumViewModel.
     */
    override fun baseViewModel(): BaseTemplateViewModel = templateViewModel()
    
    override fun setupViews() {
        super.setupViews()
        
        lifecycleScope.launch {
        }
        
        controller.callback = { category ->
            openTemplateCategory(category)
        }
        controller.seeAllCallback = {
        }
        controller.moreCallback = {
        }
        binding.icColor.clicks {
        }
        controller.topActionCallback = {
        }
        viewLifecycleOwner.lifecycleScope.launch {
        }
        // Finishes the whole host activity rather than popping this fragment; when the fragment is
        // detached, activity is null and nothing happens.
        binding.ivClose.clicks {
            activity?.finish()
        }
        controller.generateBackgroundCallback = {
        }
        binding.icCutout.clicks {
        }
        
        // The result code is not checked: any returned intent carrying a URI is loaded, and a
        // result with no intent or no URI is dropped by the null-safe chain.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let {
                launchLoad(it)
            }
        }
        
        editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let {
                launchLoad(it, editMode = true)
            }
        }
        
        templateCategoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }
    
    override fun onCategoriesLoaded(categories: List<MelvoVanHomeTemplateCategory>) {
        // With no image yet, the categories are dropped and the controller keeps its current
        // items.
        val image = templateViewModel().removedImage.value ?: return
        controller.items = buildHomeItems(image, categories)
    }
    
    /**
     * The image is read at call time and may be null; bundleOf throws IllegalArgumentException for
     * a value type a Bundle cannot hold, so the image and category types must stay supported, for
     * example Parcelable or Serializable.
     */
    fun openTemplateCategory(category: MelvoVanHomeTemplateCategory) {
        val intent =
            createContainerIntent(
                requireContext(),
                TemplateCategoryFragment::class.java,
                bundleOf(
                    "KEY_IMAGE" to templateViewModel().removedImage.value,
                    "KEY_CATEGORY" to category
                )
            )
        // templateCategoryLauncher is lateinit, so calling this before setupViews has assigned it
        // throws UninitializedPropertyAccessException.
        templateCategoryLauncher.launch(intent)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        c_2.i()
        // Arguments persist across recreation, so each new instance of the fragment calls setItem
        // again with the same item.
        item?.let { templateViewModel().setItem(it) }
    }
    
    override fun loadData() {
    }
    
    override fun setupObservers() {
        super.setupObservers()
        templateViewModel().removedImage.observeWithLifecycle(viewLifecycleOwner) {
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.melvovan_fragment_home_template, container, false)
        // Bind the required views by hand; the last id tried is reported when one is missing
        var missingId = R.id.cutout_image
        // Each lookup goes through q0.K and a nullable cast, and missingId is advanced just before
        // it. If ic_cutout comes back null, for example, the exception below names ic_cutout.
        // layout_close, layout_top and title are checked but not kept.
        val cutoutImage = q0.K(R.id.cutout_image, view) as ShapeableImageView?
        if (cutoutImage != null) {
            missingId = R.id.ic_color
            val icColor = q0.K(R.id.ic_color, view) as CardView?
            if (icColor != null) {
                missingId = R.id.ic_cutout
                val icCutout = q0.K(R.id.ic_cutout, view) as CardView?
                if (icCutout != null) {
                    missingId = R.id.iv_close
                    val ivClose = q0.K(R.id.iv_close, view) as ImageView?
                    if (ivClose != null) {
                        missingId = R.id.layout_close
                        if (q0.K(R.id.layout_close, view) as ConstraintLayout? != null) {
                            missingId = R.id.layout_top
                            if (q0.K(R.id.layout_top, view) as ConstraintLayout? != null) {
                                missingId = R.id.rcv_home_service
                                val rcvHomeService = q0.K(R.id.rcv_home_service, view) as EpoxyRecyclerView?
                                if (rcvHomeService != null) {
                                    missingId = R.id.title
                                    if (q0.K(R.id.title, view) as TextView? != null) {
                                        // Reached only when all eight lookups succeed. The root is
                                        // cast to ConstraintLayout, and any read of the lateinit
                                        // binding before this assignment throws.
                                        binding = SnapbgFragmentHomeTemplateBinding(
                                            view as ConstraintLayout,
                                            cutoutImage,
                                            icColor,
                                            icCutout,
                                            ivClose,
                                            rcvHomeService
                                        )
                                        // Logged on every view creation, so returning to the
                                        // fragment with a fresh view logs the event again.
                                        screenEvent(trackingScreen).log()
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onDestroy() {
        super.onDestroy()
        c_2.i()
    }
    
    fun launchLoad(
        uri: Uri,
        editMode: Boolean = false,
        isFromRatioEditor: Boolean = false
    ) {
        // viewLifecycleOwner throws IllegalStateException when no view exists, and the coroutine
        // is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }
    
}
