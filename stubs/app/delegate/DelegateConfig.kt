// Stand-in for TensorFlow Lite's NnApiDelegate (R8-renamed into this name): a delegate the
// interpreter options list; handler holds its options. Nothing is accelerated here.
package app.delegate

class DelegateConfig {
    @JvmField var handler: Any? = null
}
