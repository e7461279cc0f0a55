package events

/** Screens whose opening is logged as an analytics event (dispatch.EventDispatcher). */
enum class AppEvent(val eventName: String) {
    TEMPLATE_LIST("TEMPLATE_LIST_SHOWN"),
}
