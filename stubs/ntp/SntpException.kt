// Stand-in for Kronos's SntpClient.InvalidServerReplyException (R8-renamed ntp.SntpException; package-private in
// kronos-java): an NTP reply the client does not trust.
package ntp

import java.io.IOException

class SntpException(message: String) : IOException(message)
