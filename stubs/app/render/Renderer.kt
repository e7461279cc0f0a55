// Stand-in for kotlin-reflect's R8-renamed DescriptorRendererImpl, DescriptorRendererOptionsImpl, its option
// property and one withOptions block: a renderer holds its options; options keep each setting in an
// OptionProperty that refuses changes once the options are locked. DispatchLambda kind 11 copies a renderer's
// options, runs the block on the copy and locks it (DescriptorRenderer.withOptions).
package app.render

import app.properties.PropertyDelegate
import kotlin.reflect.KProperty

class Renderer(@JvmField val options: RenderOptions)

class RenderOptions {
    var isLocked = false

    var withDefinedIn: Any? by OptionProperty(true, true, this)
    var modifiers: Any? by OptionProperty(emptySet<String>(), emptySet<String>(), this)
}

/** An option's value; setting it on locked options throws, as DescriptorRendererOptionsImpl's does. */
class OptionProperty(initialValue: Any?, @JvmField val default: Any?, @JvmField val owner: RenderOptions) :
    PropertyDelegate(initialValue) {
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        check(!owner.isLocked) { "Cannot modify readonly DescriptorRendererOptions" }
        return true
    }
}

/**
 * The withOptions block kind 11 runs (one of DescriptorRenderer's presets; which one is not recoverable from its
 * caller): here, declarations rendered without their containing names.
 */
object OptionsInitializer {
    @JvmField
    val instance: (RenderOptions) -> Unit = { it.withDefinedIn = false }
}
