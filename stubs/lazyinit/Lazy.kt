// Stand-in for Kotlin stdlib's lazy implementations under R8-renamed names: LazyThreadSafetyMode, Lazy, and
// the stdlib-internal SynchronizedLazyImpl, SafePublicationLazyImpl, UnsafeLazyImpl and UNINITIALIZED_VALUE,
// which callers build directly (no public constructor to hand on to).
package lazyinit

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

typealias LazyMode = LazyThreadSafetyMode
typealias LazyValue<T> = Lazy<T>

/** Marks a lazy value not computed yet. */
object UninitializedValue

/** SynchronizedLazyImpl: the initializer runs once, under a lock. */
class LazyValue2<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var result: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val first = result
            if (first !== UninitializedValue) return first as T
            return synchronized(this) {
                val second = result
                if (second !== UninitializedValue) second as T
                else initializer!!().also { result = it; initializer = null }
            }
        }

    override fun isInitialized(): Boolean = result !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** SafePublicationLazyImpl: concurrent callers may each run the initializer; the first result is kept. */
class PublicationLazyValue<T> : Lazy<T>, Serializable {
    @Volatile @JvmField var initializer: (() -> T)? = null
    @Volatile @JvmField var result: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val current = result
            if (current !== UninitializedValue) return current as T
            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                if (updater.compareAndSet(this, UninitializedValue, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            return result as T
        }

    override fun isInitialized(): Boolean = result !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private companion object {
        private val updater = AtomicReferenceFieldUpdater.newUpdater(
            PublicationLazyValue::class.java, Any::class.java, "result"
        )
    }
}

/** UnsafeLazyImpl: no synchronization. */
class UnsafeLazyValue<T> : Lazy<T>, Serializable {
    @JvmField var initializer: (() -> T)? = null
    @JvmField var result: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (result === UninitializedValue) {
                result = initializer!!()
                initializer = null
            }
            return result as T
        }

    override fun isInitialized(): Boolean = result !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
