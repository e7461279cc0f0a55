/*
 * Property delegate that asks EditorFilterMenuEpoxyController for a new model build after each
 * assignment; the constructor with the Boolean starts the value at null.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelRebuildingProperty : ObservableProperty<Any?> {
    private val kind: Int

    private val controller: EditorFilterMenuEpoxyController

    // Kind 4 starts from false, every other kind from an empty list.
    constructor(
        controller: EditorFilterMenuEpoxyController,
        kind: Int,
    ) : super(if (kind == 4) false else emptyList<Any?>()) {
        this.kind = kind
        this.controller = controller
    }

    constructor(
        controller: EditorFilterMenuEpoxyController,
        kind: Int,
        nullInitialValue: Boolean,
    ) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?,
    ) {
        // Runs whether or not newValue equals oldValue, so assigning the same value still requests
        // a build.
        controller.requestModelBuild()
    }
}
