/*
 * Builds one Epoxy template model per template, marking the one equal to selectedTemplate as
 * selected and giving each the current layout direction. Each property goes through
 * LayoutChangeObserver with its own index. Clicks go from the callbacks adapter through the menu
 * view's callbacks to the screen's view model, which selects the template.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import android.view.View
import collage.PhotoCollageMenuCallbacks
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.template.Template

class PhotoCollageLayoutEpoxyController : EpoxyController() {

  /**
   * Each property uses its own index (0–3); selectedTemplate and callbacks also pass false.
   */
  var templates: List<Template> by LayoutChangeObserver(this, 0)

  var selectedTemplate: Template? by LayoutChangeObserver(this, 1, false)

  var direction: LayoutDirection by LayoutChangeObserver(this, 2)

  var callbacks: Callbacks? by LayoutChangeObserver(this, 3, false)

  override fun buildModels() {
    templates.forEach { template ->
      val model = TemplateItemModel_()
      // The template id is the model id, so templates with the same id clash in one build.
      model.id(template.id)
      val assignedAttributes = model.assignedAttributes
      // Bit 0 records the template and bit 2 the direction; selected and the click listener set no
      // bit.
      assignedAttributes.set(0)
      model.onMutation()
      model.template = template
      val shapeDirection = direction
      // A null direction stops the whole build with IllegalArgumentException.
      if (shapeDirection == null) {
        throw IllegalArgumentException("direction cannot be null")
      }
      assignedAttributes.set(2)
      model.onMutation()
      model.direction = shapeDirection
      // Selection uses equals, so a copy of the selected template that compares equal is also
      // marked selected.
      val selected = template == selectedTemplate
      model.onMutation()
      model.selected = selected
      // Callbacks are read when the click happens, not when the model is built. A callbacks object
      // that is not a LayoutCallbackAdapter causes a ClassCastException, and the menu callbacks
      // must be a PhotoCollageMenuCallbacks for the template to be selected.
      val clickListener = View.OnClickListener {
        val currentCallbacks = callbacks
        if (currentCallbacks != null) {
          val adapter = currentCallbacks as LayoutCallbackAdapter
          val menuCallbacks = adapter.menuView.callbacks
          if (menuCallbacks != null) {
            (menuCallbacks as PhotoCollageMenuCallbacks).screen.viewModel.selectTemplate(template)
          }
        }
      }
      model.onMutation()
      model.clickListener = clickListener
      add(model)
    }
  }

  /** What a layout's click reaches (LayoutCallbackAdapter). */
  interface Callbacks
}
