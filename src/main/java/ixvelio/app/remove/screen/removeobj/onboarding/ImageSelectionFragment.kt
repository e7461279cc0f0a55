/*
 * Shows six demo pictures as a picker. onCreateView inflates the layout, checks that each required
 * view is present and builds the binding. onViewCreated then loads a picture into each tile, makes
 * a tap on a tile navigate with that tile's position, and makes the toolbar's navigation button
 * finish the host activity. The binding exists only between onCreateView and onDestroyView, so
 * reading it outside that window throws.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.internal.q0
import com.google.android.material.datepicker.c_2
import com.google.android.material.imageview.ShapeableImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigate
import coil.Coil
import coil.request.ImageRequest
import com.mbridge.msdk.mbsignalcommon.constants.SkpStringConstants
import ixvelio.app.remove.R
import velvavel.SelectImageDirections

class ImageSelectionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: c_2? = null
    /**
     * requireNotNull turns a read before onCreateView or after onDestroyView into an
     * IllegalArgumentException instead of a use of a stale view.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_image_selection, container, false)
        // Binds the layout's views by hand; the id of the first missing view is reported
        var missingId = R.id.image1
        // missingId is moved forward before each lookup, so a failed check drops out of the nested
        // ifs still holding that view's id. For example, if image3 is absent, the exception names
        // R.id.image3.
        val image1 = q0.K(R.id.image1, view) as ShapeableImageView?
        if (image1 != null) {
            missingId = R.id.image2
            val image2 = q0.K(R.id.image2, view) as ShapeableImageView?
            if (image2 != null) {
                missingId = R.id.image3
                val image3 = q0.K(R.id.image3, view) as ShapeableImageView?
                if (image3 != null) {
                    missingId = R.id.image4
                    val image4 = q0.K(R.id.image4, view) as ShapeableImageView?
                    if (image4 != null) {
                        missingId = R.id.image5
                        val image5 = q0.K(R.id.image5, view) as ShapeableImageView?
                        if (image5 != null) {
                            missingId = R.id.image6
                            val image6 = q0.K(R.id.image6, view) as ShapeableImageView?
                            if (image6 != null) {
                                missingId = R.id.title
                                // The title only has to exist; it is not passed into the binding.
                                if ((q0.K(R.id.title, view) as TextView?) != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = q0.K(R.id.toolbar, view) as Toolbar?
                                    if (toolbar != null) {
                                        // The root is cast to ConstraintLayout here, so a layout
                                        // with another root type throws ClassCastException rather
                                        // than the NullPointerException below.
                                        _binding = c_2(
                                            view as ConstraintLayout, image1, image2, image3, image4, image5, image6,
                                            toolbar
                                        )
                                        return binding.a_5 as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above failed; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tiles get a picture and a click index in matching order, 0 through 5. The toolbar's
        // back button closes the whole activity rather than popping this fragment.
        super.onViewCreated(view, savedInstanceState)
        (binding.b as ShapeableImageView).loadImage("file:///android_asset/velvavel/images/super_earse_demo_1.webp")
        (binding.c as ShapeableImageView).loadImage(SkpStringConstants.demoImageUrl)
        (binding.d as ShapeableImageView).loadImage("file:///android_asset/velvavel/images/super_earse_demo_3.webp")
        (binding.e as ShapeableImageView).loadImage("file:///android_asset/velvavel/images/super_earse_demo_4.webp")
        (binding.f as ShapeableImageView).loadImage("file:///android_asset/velvavel/images/super_earse_demo_5.webp")
        (binding.g as ShapeableImageView).loadImage("file:///android_asset/velvavel/images/super_earse_demo_6.webp")
        (binding.b as ShapeableImageView).setOnClickListener { navigateTo(0) }
        (binding.c as ShapeableImageView).setOnClickListener { navigateTo(1) }
        (binding.d as ShapeableImageView).setOnClickListener { navigateTo(2) }
        (binding.e as ShapeableImageView).setOnClickListener { navigateTo(3) }
        (binding.f as ShapeableImageView).setOnClickListener { navigateTo(4) }
        (binding.g as ShapeableImageView).setOnClickListener { navigateTo(5) }
        (binding.h as Toolbar).setNavigationOnClickListener { requireActivity().finish() }
    }

    /**
     * Queues an asynchronous Coil load of url into this view through the shared image loader, so
     * the call returns before the picture is shown.
     */
    private fun ShapeableImageView.loadImage(url: String) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
        request.data(url)
        request.target(this)
        imageLoader.enqueue(request.build())
    }

    /**
     * index is the 0-based tile position, 0 for the first tile through 5 for the sixth. It is
     * wrapped in SelectImageDirections and passed to navigate with this fragment's NavController.
     */
    private fun navigateTo(index: Int) {
        navigate(findNavController(), SelectImageDirections(index))
    }
}
