package binding

/**
 * The binding app.editor.collector.CollageViewInitializer (kind 0) returns once a layout's LinearLayout root
 * holds its btn_ok button and icon_lottie animation: [kind] the generated binding's tag. No class of the tree
 * reads a member of it yet.
 */
class Constants(val kind: Int)
