package ixvelio.app.remove.screen.removebg.editbackground

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A property of BackgroundSelectionController ([kind] 0 the type shown, 1 the selected id, 2 the
 * callbacks) whose change rebuilds the list.
 */
class PassportSelection<T>(
    private val controller: BackgroundSelectionController,
    private val kind: Int,
) : ObservableProperty<T?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: T?, newValue: T?) {
        if (oldValue != newValue) controller.requestModelBuild()
    }
}
