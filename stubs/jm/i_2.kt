// Stand-in for an RxJava R8-renamed observer that holds its upstream Disposable in itself (an AtomicReference).
package jm

import java.util.concurrent.atomic.AtomicReference

open class i_2 : AtomicReference<am.b_2?>()
