// Stand-in for RxJava's R8-renamed DisposableHelper: d(field, d) is setOnce, which keeps the first disposable
// and disposes of any later one.
package dm

import java.util.concurrent.atomic.AtomicReference

object b_2 {
    @JvmStatic
    fun d(field: AtomicReference<am.b_2?>, disposable: am.b_2): Boolean {
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose()
            return false
        }
        return true
    }
}
