// Stand-in for a string table of the MBridge ad SDK (its class name is kept, its fields hidden): only the
// field its caller reads, the key of a Facebook profile's link in a "me" response, named as that caller uses it.
package com.mbridge.msdk.foundation.same.b.strings

object najnoKdbg {
    @JvmField val mPpGyTBL: String = "link"
}
