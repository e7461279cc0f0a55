// Stand-in for the AdColony SDK's message between its ad page and the native side (R8-renamed into the
// app's ad.bridge package): params (also data), the message's JSON values; send() hands one to its ad page. No ad page
// runs here, so no message arrives and none sent is taken. reply(data): the answer to a message.
package ad.bridge

class AdEvent @JvmOverloads constructor(@JvmField val params: JsonMap = JsonMap()) {
    /** The same values under the name AdTouchView reads them by. */
    @JvmField val data: JsonMap = params
    private var target = 0
    private var type = ""

    /** A message for the ad page of [target] (its container): [type] names the event, [data] carries its values. */
    constructor(target: Int, type: String, data: JsonMap) : this(data) {
        this.target = target
        this.type = type
    }

    /** A message of [type] with no values for the ad page of [target] (the heartbeat). */
    constructor(type: String, target: Int) : this(target, type, JsonMap())

    /** The answer to this message: [data] for the same ad page, under the same type. */
    fun reply(data: JsonMap): AdEvent = AdEvent(target, type, data)

    /** Hands the message to its ad page. No ad page is loaded here to take it, so it is logged and dropped. */
    fun send() = SdkLog.log("No ad page for $type (container $target)", 0, 0, false)
}
