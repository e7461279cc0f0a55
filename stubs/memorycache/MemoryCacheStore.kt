// Stand-ins for Coil's memory cache parts under R8-renamed names (memorycache): CachedImage a cached value (its
// bitmap and extras), MemoryCacheStore the RealMemoryCache (a strong cache of recent images, then a weak cache of
// images still held elsewhere).
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

class CachedImage(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>)

class MemoryCacheStore {
    @JvmField val strongCache = StrongCache()
    @JvmField val weakCache = WeakCache()

    class StrongCache {
        private val entries = LinkedHashMap<MemoryCache.Key, CachedImage>(16, 0.75f, true)

        @Synchronized
        fun get(key: MemoryCache.Key): CachedImage? = entries[key]
    }

    class WeakCache {
        private val entries = HashMap<MemoryCache.Key, WeakReference<CachedImage>>()

        @Synchronized
        fun get(key: MemoryCache.Key): CachedImage? = entries[key]?.get()
    }
}
