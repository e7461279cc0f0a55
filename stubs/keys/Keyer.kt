// Stand-in for Coil's Keyer (R8-renamed keys.Keyer; Coil is Android-only): key gives the memory cache key of a
// request's data, or null when it has none.
package keys

import request.Options

interface Keyer<T> {
    fun key(data: T, options: Options): String?
}
