/*
 * Adapts a chosen EditorService into two callbacks: the service name goes to serviceCallback, then
 * onComplete runs.
 */
package app.home3

import services.EditorService

class ServiceActionWrapper(
    private val serviceCallback: (String) -> Unit,
    private val onComplete: () -> Unit,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // A null or non-EditorService argument makes this cast throw.
        val service = p1 as EditorService
        // Every kind, including values outside 0 to 4, makes the same two calls in the same order,
        // so kind does not change the outcome.
        when (kind) {
            0 -> {
                serviceCallback.invoke(service.name)
                onComplete.invoke()
            }
            1 -> {
                serviceCallback.invoke(service.name)
                onComplete.invoke()
            }
            2 -> {
                serviceCallback.invoke(service.name)
                onComplete.invoke()
            }
            3 -> {
                serviceCallback.invoke(service.name)
                onComplete.invoke()
            }
            4 -> {
                serviceCallback.invoke(service.name)
                onComplete.invoke()
            }
            else -> {
                serviceCallback.invoke(service.name)
                onComplete.invoke()
            }
        }
        return Unit
    }
}
