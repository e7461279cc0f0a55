// Stand-in for kotlin-reflect's R8-renamed StorageManager (caching.StoreManager): lazily computed, memoized values.
package caching

interface StoreManager {
    fun <T : Any> createLazyValue(compute: () -> T): () -> T

    companion object {
        /** LockBasedStorageManager's plain form: each value computed once, under a lock */
        @JvmField val DEFAULT: StoreManager = object : StoreManager {
            override fun <T : Any> createLazyValue(compute: () -> T): () -> T {
                val value by lazy(compute)
                return { value }
            }
        }
    }
}
