// Stand-in for the Facebook SDK's R8-renamed CallbackManagerImpl: the callbacks of the activity results it
// registers, by request code. Facebook login is not available here, so no result ever comes for one.
package com.facebook.internal

class i_2 {
    val callbacks = HashMap<Int, (Int, android.content.Intent?) -> Boolean>()
}
