// Stand-in for the Facebook SDK's R8-renamed AppEventsLogger settings (jx): getFlushBehavior(), how app events are
// flushed (AUTO: when enough are pending or after a while).
package jx

import com.facebook.appevents.j

object ServiceConfig2 {
    @JvmStatic
    fun getFlushBehavior(): j = j.AUTO
}
