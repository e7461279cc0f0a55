package app.list

/**
 * A list screen's controller (the app's missing class, written from its caller: CallbackDispatcher kind 9 submits
 * each list it observes): it keeps the last list submitted.
 */
open class ListController {
    var items: List<*> = emptyList<Any?>()
        private set

    fun submitList(list: List<*>) {
        items = list
    }
}
