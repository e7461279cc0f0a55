// Stand-in for Gson's R8-renamed UnsafeAllocator: i(c) makes an instance without calling a constructor (Gson's own).
package yi

import com.google.gson.internal.UnsafeAllocator

open class d_2 {
    open fun i(c: Class<*>): Any? = UnsafeAllocator.INSTANCE.newInstance(c)
}
