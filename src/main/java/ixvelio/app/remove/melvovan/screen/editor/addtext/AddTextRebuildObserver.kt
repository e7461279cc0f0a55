/*
 * Property delegate that asks its AddTextController to rebuild models after every assignment,
 * whether or not the value changed.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AddTextRebuildObserver<T>(
    private val controller: AddTextController,
    initialValue: T,
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
