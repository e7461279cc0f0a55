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
)
