/*
 * Inflates the collage layout menu: a ratio list and a template-layout list, each driven by its
 * own Epoxy controller, plus error and loading panels. The ratio controller always gets every
 * PhotoCollageRatioItem. Templates arrive only through setTemplateUiState, which also switches
 * between the error panel, the loading panel and the template list. Choosing a ratio also gives
 * the layout controller the ratio's direction, and clicks in either list reach callbacks through
 * the adapter objects passed to the controllers.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.a1_2
import collage.TemplatesError
import collage.TemplatesLoaded
import collage.TemplatesLoading
import collage.TemplatesUiState
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

class LayoutMenuView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  /**
   * Field a holds the template list, b the error panel, c the templates frame and d the loading
   * panel; setTemplateUiState reads a, b and d by these letters.
   */
  val views: a1_2

  /**
   * Declared lazy, but init reads .value, so both controllers are created during construction.
   */
  private val ratioEpoxyController = lazy { PhotoCollageRatioEpoxyController() }

  private val layoutEpoxyController = lazy { PhotoCollageLayoutEpoxyController() }

  var callbacks: LayoutMenuCallbacks? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.photo_collage_layout_menu_view, this)

    fun missingView(id: Int): Nothing {
      val resourceName = resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val rvLayout = q0.K(R.id.rv_layout, this) as EpoxyRecyclerView? ?: missingView(R.id.rv_layout)
    val rvRatio = q0.K(R.id.rv_ratio, this) as EpoxyRecyclerView? ?: missingView(R.id.rv_ratio)
    val templatesError = q0.K(R.id.templates_error, this) as LinearLayout? ?: missingView(R.id.templates_error)
    val retryButton =
      q0.K(R.id.templates_error_retry, this) as MaterialButton? ?: missingView(R.id.templates_error_retry)
    val templatesLayout = q0.K(R.id.templates_layout, this) as FrameLayout? ?: missingView(R.id.templates_layout)
    val templatesLoading =
      q0.K(R.id.templates_loading, this) as LinearLayout? ?: missingView(R.id.templates_loading)

    // rvRatio and the retry button are not stored here; they are reached only through the
    // controller and the listener set up below.
    val binding = a1_2()
    binding.a = rvLayout
    binding.b = templatesError
    binding.c = templatesLayout
    binding.d = templatesLoading
    views = binding

    orientation = VERTICAL

    // The adapter gets this view, which the ratio controller's click handlers use to find the
    // current callbacks when a click happens.
    ratioEpoxyController.value.callback = RatioCallbackAdapter(this)

    rvRatio.apply {
      setItemSpacingDp(12)
      setController(ratioEpoxyController.value)
    }

    // The full list of ratio entries is given once, after the controller is attached to its
    // RecyclerView.
    ratioEpoxyController.value.items = PhotoCollageRatioItem.entries

    layoutEpoxyController.value.callbacks = LayoutCallbackAdapter(this)

    rvLayout.apply {
      setItemSpacingDp(12)
      setController(layoutEpoxyController.value)
    }

    // A tap before callbacks is set is ignored.
    retryButton.setOnClickListener {
      callbacks?.onErrorTryClick()
    }
  }

  private fun setTemplates(templates: List<Template>) {
    layoutEpoxyController.value.templates = templates
  }

  /**
   * The layout controller's direction follows the chosen ratio, so template previews take that
   * ratio's direction.
   */
  fun setSelectedRatioItem(item: PhotoCollageRatioItem) {
    ratioEpoxyController.value.selectedItem = item
    layoutEpoxyController.value.direction = item.direction
  }

  fun setSelectedTemplate(template: Template?) {
    layoutEpoxyController.value.selectedTemplate = template
  }

  /**
   * Exactly one of error, loading and the template list is visible after each call; the templates
   * frame (c) is never hidden here.
   */
  fun setTemplateUiState(uiState: TemplatesUiState) {
    views.apply {
      when (uiState) {
        is TemplatesError -> {
          (b as LinearLayout).visibility = View.VISIBLE
          (d as LinearLayout).visibility = View.GONE
          (a as EpoxyRecyclerView).visibility = View.GONE
        }
        TemplatesLoading -> {
          (b as LinearLayout).visibility = View.GONE
          (d as LinearLayout).visibility = View.VISIBLE
          (a as EpoxyRecyclerView).visibility = View.GONE
        }
        is TemplatesLoaded -> {
          (b as LinearLayout).visibility = View.GONE
          (d as LinearLayout).visibility = View.GONE
          (a as EpoxyRecyclerView).visibility = View.VISIBLE
          // Templates are replaced only on a successful load; error and loading states leave the
          // previous list in the controller.
          setTemplates(uiState.templates)
        }
      }
    }
  }
}
