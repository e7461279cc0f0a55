package ixvelio.app.remove.screen.picker

import com.airbnb.epoxy.x_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController

/**
 * Property delegate that asks its controller to rebuild models after every assignment.
 * controllerKind records which constructor ran, so afterChange can cast the controller back to its
 * type.
 */
@Suppress("UNCHECKED_CAST")
class ModelRebuildObserver<T> : ObservableProperty<T> {

    val controllerKind: Int
    val controller: x_2

    constructor(controller: AlbumPickerController) : super(zm.v_2.a as T) {
        controllerKind = 0
        this.controller = controller
    }

    constructor(controller: ixvelio.app.remove.screen.video.picker.AlbumPickerController) : super(zm.v_2.a as T) {
        controllerKind = 1
        this.controller = controller
    }

    constructor(controller: StockCollectionController) : super(zm.v_2.a as T) {
        controllerKind = 2
        this.controller = controller
    }

    constructor(controller: StockPhotoController) : super(zm.v_2.a as T) {
        controllerKind = 3
        this.controller = controller
    }

    /**
     * Unlike the other four, the template controller's property starts at null.
     */
    constructor(controller: TemplateController) : super(null as T) {
        controllerKind = 4
        this.controller = controller
    }

    /**
     * Runs after every set, even when the new value equals the old one. Any kind outside 0 to 3 is
     * cast to TemplateController.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (controllerKind) {
            0 -> (controller as AlbumPickerController).requestModelBuild()
            1 -> (controller as ixvelio.app.remove.screen.video.picker.AlbumPickerController).requestModelBuild()
            2 -> (controller as StockCollectionController).requestModelBuild()
            3 -> (controller as StockPhotoController).requestModelBuild()
            else -> (controller as TemplateController).requestModelBuild()
        }
    }
}
