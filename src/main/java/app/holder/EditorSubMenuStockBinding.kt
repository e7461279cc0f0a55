package app.holder

/**
 * A four-slot view binding (R8 merged the app's bindings of this shape into one class): the root view, then three
 * child views, untyped; the share dialog's is (root, close, exit, share).
 */
class EditorSubMenuStockBinding(
    @JvmField val root: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) {
    /** The three-slot form: the background image item's (root, bg_image, selected_border). */
    constructor(root: Any?, first: Any?, second: Any?) : this(root, first, second, null)

    /** The form with the merged class's kind (the template loading view's, kind 5); the slots are given, so the kind is not kept. */
    constructor(root: Any?, first: Any?, second: Any?, third: Any?, kind: Int) : this(root, first, second, third)

    /** The background image item's names of its slots. */
    val image: Any? get() = first
    val overlay: Any? get() = second

    /** Redraws the root view (DispatchTask's view-updated case). */
    fun refresh() {
        (root as? android.view.View)?.invalidate()
    }

    /** The job a row observes in while its owner is started (LifecycleCallbackObserver kind 2). */
    var job: kotlinx.coroutines.Job? = null

    /** What such a row observes: no row of this form is made in the build yet. */
    suspend fun observeUpdates(): Unit = error("LifecycleCallbackObserver kind 2's row is not written")
}
