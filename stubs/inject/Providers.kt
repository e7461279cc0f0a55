// Stand-in for Dagger's DoubleCheck (R8-renamed into inject.Providers): cached(p) makes its value once, on the
// first get(), and gives that same value after.
package inject

import providers.ValueProvider

object Providers {
    @JvmStatic
    fun cached(provider: ValueProvider): ValueProvider = object : ValueProvider {
        private var made = false
        private var value: Any? = null

        @Synchronized
        override fun get(): Any? {
            if (!made) {
                value = provider.get()
                made = true
            }
            return value
        }
    }
}
