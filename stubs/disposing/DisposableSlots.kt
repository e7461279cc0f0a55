// Stand-in for RxJava's DisposableHelper under the name app.lottie.TaggedHolder uses: attach is setOnce (dm.b_2.d).
package disposing

import java.util.concurrent.atomic.AtomicReference

object DisposableSlots {
    @JvmStatic
    fun attach(field: AtomicReference<am.b_2?>, disposable: am.b_2): Boolean = dm.b_2.d(field, disposable)
}
