package tracking

/** The screens that log analytics events under their own name. */
enum class EventSource(val screenName: String) {
    TEMPLATE_CATEGORY("TEMPLATE_CATEGORY"),
    HOME_TEMPLATE("HOME_TEMPLATE"),
}
