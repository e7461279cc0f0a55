/*
 * A property delegate that asks the controller to rebuild its models after each assignment, even
 * when the new value equals the old one. The factory functions give the starting value.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class RebuildOnChangeProperty<T>(
    private val controller: BackgroundGenerationController,
    private val kind: Int,
    initialValue: T
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }

    companion object {

        /**
         * The kind picks the default: 3 starts at 0, 4 or 5 start at false, and any other kind
         * starts as an empty list.
         */
        operator fun invoke(controller: BackgroundGenerationController, kind:Int) : RebuildOnChangeProperty<*> {
            val defaultValue = when (kind) {
                3 -> 0
                4, 5->false
                else -> emptyList<Any?>()
            }

            return RebuildOnChangeProperty(controller, kind, defaultValue as Any?)
        }

        /**
         * Starts at null whatever the kind.
         */
        fun nullable(controller: BackgroundGenerationController, kind: Int): RebuildOnChangeProperty<*> {
            return RebuildOnChangeProperty<Any?>(controller, kind, null)
        }
    }
}
