// Stand-ins for Kronos's SNTP client parts under R8-renamed names (their kronos-java classes are package-private):
// SntpOption the client's DNS resolver and datagram factory, SntpResult SntpClient.Response (the device's wall
// clock and elapsed-realtime ticks when the reply came, the server's clock offset, the device clock).
package ntpclient

import com.lyft.kronos.Clock

interface SntpOption

class SntpResult(
    @JvmField val deviceCurrentTimestampMs: Long,
    @JvmField val deviceElapsedTimestampMs: Long,
    @JvmField val offsetMs: Long,
    @JvmField val deviceClock: Clock,
)
