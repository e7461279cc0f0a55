// Stand-in for an SDK's R8-renamed HTTP response holder (d9.i_2): an opened connection and the kind of request.
package d9

import java.net.HttpURLConnection

class i_2(@JvmField val connection: HttpURLConnection, @JvmField val kind: Int)
