/*
 * Adapts a one-argument callback to TemplateCategoryFragment, dispatching on the kind fixed at
 * construction and always returning Unit.
 */
package editor.listeners

import extensions.createClickBackEvent
import ixvelio.app.remove.melvovan.data.template.Template

// Kind 0 receives the loaded templates; any other kind handles the back click.
internal class EditorListenerLambda(
    private val fragment: TemplateCategoryFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The unchecked cast does not check elements; a non-List argument throws
                // ClassCastException.
                val list = arg as List<Template>
                fragment.updateTemplates(list)
            }
            else -> {
                // The back event is logged before onBack runs.
                createClickBackEvent(fragment.eventSource).log()
                fragment.onBack()
            }
        }
        return Unit
    }
}
